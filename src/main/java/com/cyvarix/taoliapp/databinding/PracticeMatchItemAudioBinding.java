/*
 * Binds the practice_match_item_audio layout, whose ConstraintLayout root holds an audio icon and
 * its Lottie animation, a card view, a debug TextView, two Ind views, and a result image. inflate
 * builds the tree and hands the root to bind. bind looks up all seven children in a fixed order
 * and builds the holder only if every one is present. Otherwise it throws, naming the first absent
 * ID. Callers reach the views through the final public fields and get the root from getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class PracticeMatchItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView matchAudio;

  @NonNull
  public final LottieAnimationView matchAudioAnim;

  @NonNull
  public final View matchCard;

  @NonNull
  public final TextView matchDebug;

  @NonNull
  public final View matchIndEnd;

  @NonNull
  public final View matchIndStart;

  @NonNull
  public final ImageView matchResult;

  /**
   * Private, so each instance comes from bind with all seven views already verified.
   */
  private PracticeMatchItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView matchAudio, @NonNull LottieAnimationView matchAudioAnim,
      @NonNull View matchCard, @NonNull TextView matchDebug, @NonNull View matchIndEnd,
      @NonNull View matchIndStart, @NonNull ImageView matchResult) {
    this.rootView = rootView;
    this.matchAudio = matchAudio;
    this.matchAudioAnim = matchAudioAnim;
    this.matchCard = matchCard;
    this.matchDebug = matchDebug;
    this.matchIndEnd = matchIndEnd;
    this.matchIndStart = matchIndStart;
    this.matchResult = matchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMatchItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied until the root is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMatchItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only shapes the layout params; attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.practice_match_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMatchItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // The order of the seven lookups decides which ID is reported: if matchAudio is present but
    // matchCard and matchResult are both missing, only matchCard is named, since the break happens
    // before matchResult is searched.
    missingId: {
      id = R.id.matchAudio;
      ImageView matchAudio = ViewBindings.findChildViewById(rootView, id);
      if (matchAudio == null) {
        break missingId;
      }

      id = R.id.matchAudioAnim;
      LottieAnimationView matchAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchAudioAnim == null) {
        break missingId;
      }

      id = R.id.matchCard;
      // matchCard, matchIndEnd and matchIndStart are typed as plain View, so any view type
      // carrying those IDs satisfies them. A typed child such as matchDebug throws
      // ClassCastException at assignment if its ID is on an incompatible view.
      View matchCard = ViewBindings.findChildViewById(rootView, id);
      if (matchCard == null) {
        break missingId;
      }

      id = R.id.matchDebug;
      TextView matchDebug = ViewBindings.findChildViewById(rootView, id);
      if (matchDebug == null) {
        break missingId;
      }

      id = R.id.matchIndEnd;
      View matchIndEnd = ViewBindings.findChildViewById(rootView, id);
      if (matchIndEnd == null) {
        break missingId;
      }

      id = R.id.matchIndStart;
      View matchIndStart = ViewBindings.findChildViewById(rootView, id);
      if (matchIndStart == null) {
        break missingId;
      }

      id = R.id.matchResult;
      ImageView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new PracticeMatchItemAudioBinding((ConstraintLayout) rootView, matchAudio,
          matchAudioAnim, matchCard, matchDebug, matchIndEnd, matchIndStart, matchResult);
    }
    // getResourceName renders the saved id as package:type/name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
