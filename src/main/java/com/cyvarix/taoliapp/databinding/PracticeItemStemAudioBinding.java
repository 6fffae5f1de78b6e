/*
 * Binds the practice_item_stem_audio layout to its root and two required children: the ImageView
 * audioQuestion and the LottieAnimationView audioQuestionAnim. inflate produces the view tree and
 * delegates to bind. bind looks up both views by id and creates the binding only when both exist.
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

public final class PracticeItemStemAudioBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  private PracticeItemStemAudioBinding(@NonNull IndependentConstraintLayout rootView,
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
  public static PracticeItemStemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and attaching is done with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_item_stem_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemAudioBinding bind(@NonNull View rootView) {
    int id;
    // audioQuestion is checked first, so when both views are missing the message names
    // audioQuestion.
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

      // Both views are non-null here, and the root must be an IndependentConstraintLayout for the
      // cast to succeed.
      return new PracticeItemStemAudioBinding((IndependentConstraintLayout) rootView, audioQuestion,
          audioQuestionAnim);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
