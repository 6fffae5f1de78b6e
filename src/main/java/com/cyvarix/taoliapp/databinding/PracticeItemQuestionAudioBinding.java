/*
 * Binds the practice_item_question_audio layout, whose root is an IndependentConstraintLayout
 * holding two views found by id: an ImageView and a LottieAnimationView. Both inflate overloads
 * pass the inflated root to bind, which throws, naming the id, if either view is missing.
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
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemQuestionAudioBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final ImageView audioQuestion;

  /**
   * A LottieAnimationView; this class does not set or start any animation on it.
   */
  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private PracticeItemQuestionAudioBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull ImageView audioQuestion, @NonNull LottieAnimationView audioQuestionAnim) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.audioQuestionAnim = audioQuestionAnim;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemQuestionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemQuestionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; the parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.practice_item_question_audio, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemQuestionAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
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

      return new PracticeItemQuestionAudioBinding((IndependentConstraintLayout) rootView,
          audioQuestion, audioQuestionAnim);
    }
    // Converts the int id into its resource name, for example one ending in :id/audioQuestionAnim,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
