/*
 * Binds the practice_item_option_audio_2 layout, whose ten child views come in A and B pairs of
 * the same kinds: an animation view, a FrameLayout card, two image views and a text view for each
 * side. The root is the app's IndependentConstraintLayout. inflate builds the tree and passes it
 * to bind. bind finds each child by ID, throws on the first one missing, and casts the root only
 * after all ten are found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemOptionAudio2Binding implements ViewBinding {
  /**
   * Typed as IndependentConstraintLayout, so getRoot hands callers that type without a cast.
   * bind's cast means any other root type fails with ClassCastException.
   */
  @NonNull
  private final IndependentConstraintLayout rootView;

  /**
   * audioAnimA and audioAnimB are Lottie animation views from the com.airbnb.lottie library. The
   * layout must declare that class, or a subclass, under these IDs.
   */
  @NonNull
  public final LottieAnimationView audioAnimA;

  @NonNull
  public final LottieAnimationView audioAnimB;

  /**
   * Any FrameLayout subclass declared under these IDs also passes the lookup, since the cast in
   * bind only requires FrameLayout.
   */
  @NonNull
  public final FrameLayout audioCardA;

  @NonNull
  public final FrameLayout audioCardB;

  @NonNull
  public final ImageView audioIconA;

  @NonNull
  public final ImageView audioIconB;

  @NonNull
  public final ImageView audioResultA;

  @NonNull
  public final ImageView audioResultB;

  @NonNull
  public final TextView audioTextA;

  @NonNull
  public final TextView audioTextB;

  private PracticeItemOptionAudio2Binding(@NonNull IndependentConstraintLayout rootView,
      @NonNull LottieAnimationView audioAnimA, @NonNull LottieAnimationView audioAnimB,
      @NonNull FrameLayout audioCardA, @NonNull FrameLayout audioCardB,
      @NonNull ImageView audioIconA, @NonNull ImageView audioIconB,
      @NonNull ImageView audioResultA, @NonNull ImageView audioResultB,
      @NonNull TextView audioTextA, @NonNull TextView audioTextB) {
    this.rootView = rootView;
    this.audioAnimA = audioAnimA;
    this.audioAnimB = audioAnimB;
    this.audioCardA = audioCardA;
    this.audioCardB = audioCardB;
    this.audioIconA = audioIconA;
    this.audioIconB = audioIconB;
    this.audioResultA = audioResultA;
    this.audioResultB = audioResultB;
    this.audioTextA = audioTextA;
    this.audioTextB = audioTextB;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false defers attachment to the addView call below while still using parent
    // for layout params. With the default overload, parent is null and the root stays detached.
    View root = inflater.inflate(R.layout.practice_item_option_audio_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionAudio2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups go kind by kind, A before B: anim, card, icon, result, text. For example, if
    // audioIconB is missing, the four lookups before it succeed, id becomes R.id.audioIconB, and
    // the lookups for audioResultA onward are never made.
    missingId: {
      id = R.id.audioAnimA;
      LottieAnimationView audioAnimA = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimA == null) {
        break missingId;
      }

      id = R.id.audioAnimB;
      LottieAnimationView audioAnimB = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimB == null) {
        break missingId;
      }

      id = R.id.audioCardA;
      FrameLayout audioCardA = ViewBindings.findChildViewById(rootView, id);
      if (audioCardA == null) {
        break missingId;
      }

      id = R.id.audioCardB;
      FrameLayout audioCardB = ViewBindings.findChildViewById(rootView, id);
      if (audioCardB == null) {
        break missingId;
      }

      id = R.id.audioIconA;
      ImageView audioIconA = ViewBindings.findChildViewById(rootView, id);
      if (audioIconA == null) {
        break missingId;
      }

      id = R.id.audioIconB;
      ImageView audioIconB = ViewBindings.findChildViewById(rootView, id);
      if (audioIconB == null) {
        break missingId;
      }

      id = R.id.audioResultA;
      ImageView audioResultA = ViewBindings.findChildViewById(rootView, id);
      if (audioResultA == null) {
        break missingId;
      }

      id = R.id.audioResultB;
      ImageView audioResultB = ViewBindings.findChildViewById(rootView, id);
      if (audioResultB == null) {
        break missingId;
      }

      id = R.id.audioTextA;
      TextView audioTextA = ViewBindings.findChildViewById(rootView, id);
      if (audioTextA == null) {
        break missingId;
      }

      id = R.id.audioTextB;
      TextView audioTextB = ViewBindings.findChildViewById(rootView, id);
      if (audioTextB == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root cast here is the last
      // check and can still throw ClassCastException.
      return new PracticeItemOptionAudio2Binding((IndependentConstraintLayout) rootView, audioAnimA,
          audioAnimB, audioCardA, audioCardB, audioIconA, audioIconB, audioResultA, audioResultB,
          audioTextA, audioTextB);
    }
    // getResourceName converts the failing ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
