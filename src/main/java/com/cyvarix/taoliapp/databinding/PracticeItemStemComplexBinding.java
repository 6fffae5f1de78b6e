/*
 * Binds the practice_item_stem_complex layout to its IndependentScrollView root and seven required
 * children. The children are two ImageView and LottieAnimationView pairs, one more ImageView, a
 * FlowLayout and a TextView. inflate builds the tree and calls bind, which resolves the children
 * by id in a fixed order. bind builds the binding only when all seven exist, and otherwise throws
 * naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentScrollView;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemStemComplexBinding implements ViewBinding {
  /**
   * bind casts the root to IndependentScrollView, so the layout's root must be that class, not a
   * constraint layout.
   */
  @NonNull
  private final IndependentScrollView rootView;

  /**
   * audioQuestion and imageAudioQuestion, together with their animation views, use distinct ids,
   * and each of the four is required on its own.
   */
  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  @NonNull
  public final ImageView imageAudioQuestion;

  @NonNull
  public final LottieAnimationView imageAudioQuestionAnim;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final FlowLayout textContainer;

  @NonNull
  public final TextView translateText;

  private PracticeItemStemComplexBinding(@NonNull IndependentScrollView rootView,
      @NonNull ImageView audioQuestion, @NonNull LottieAnimationView audioQuestionAnim,
      @NonNull ImageView imageAudioQuestion,
      @NonNull LottieAnimationView imageAudioQuestionAnim, @NonNull ImageView imageQuestion,
      @NonNull FlowLayout textContainer, @NonNull TextView translateText) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.audioQuestionAnim = audioQuestionAnim;
    this.imageAudioQuestion = imageAudioQuestion;
    this.imageAudioQuestionAnim = imageAudioQuestionAnim;
    this.imageQuestion = imageQuestion;
    this.textContainer = textContainer;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public IndependentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemStemComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.practice_item_stem_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemComplexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order audioQuestion, audioQuestionAnim, imageAudioQuestion,
    // imageAudioQuestionAnim, imageQuestion, textContainer, translateText. For example, if the
    // first four exist and imageQuestion does not, the break leaves id at R.id.imageQuestion and
    // the last two lookups never run.
    missingId: {
      id = R.id.audioQuestion;
      ImageView audioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestion == null) {
        break missingId;
      }

      id = R.id.audioQuestionAnim;
      LottieAnimationView audioQuestionAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestionAnim == null) {
        break missingId;
      }

      id = R.id.imageAudioQuestion;
      ImageView imageAudioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioQuestion == null) {
        break missingId;
      }

      id = R.id.imageAudioQuestionAnim;
      LottieAnimationView imageAudioQuestionAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageAudioQuestionAnim == null) {
        break missingId;
      }

      id = R.id.imageQuestion;
      ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FlowLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // All seven views are non-null here. A root that is not an IndependentScrollView throws
      // ClassCastException.
      return new PracticeItemStemComplexBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, imageAudioQuestion, imageAudioQuestionAnim, imageQuestion,
          textContainer, translateText);
    }
    // The failed id's resource name, for example com.cyvarix.taoliapp:id/imageQuestion, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
