/*
 * Binds the practice_item_question_image layout, whose root is an IndependentScrollView rather
 * than a ConstraintLayout. It exposes the same two audio views as the audio question binding plus
 * an image view, all found by id. The inflate overloads end in bind, which looks up three ids in
 * order and throws on the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentScrollView;

public final class PracticeItemQuestionImageBinding implements ViewBinding {
  @NonNull
  private final IndependentScrollView rootView;

  /**
   * Uses the same id constant as the audio question binding, but each binding searches only within
   * its own root, so the two never share a view.
   */
  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  @NonNull
  public final ImageView imageQuestion;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private PracticeItemQuestionImageBinding(@NonNull IndependentScrollView rootView,
      @NonNull ImageView audioQuestion, @NonNull LottieAnimationView audioQuestionAnim,
      @NonNull ImageView imageQuestion) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.audioQuestionAnim = audioQuestionAnim;
    this.imageQuestion = imageQuestion;
  }

  @Override
  @NonNull
  public IndependentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens below only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.practice_item_question_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemQuestionImageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the exception below, skipping the constructor call.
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

      id = R.id.imageQuestion;
      ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      return new PracticeItemQuestionImageBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, imageQuestion);
    }
    // The message names the first missing id, for example one ending in :id/imageQuestion; ids
    // after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
