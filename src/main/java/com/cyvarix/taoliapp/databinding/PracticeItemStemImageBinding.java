/*
 * Wraps the views of the practice_item_stem_image layout in typed fields so callers skip repeated
 * ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind can also
 * be called on a root that is already inflated; it finds the audio icon, its Lottie animation and
 * the image child, and builds the holder only when all three exist. The fields are final, and
 * getRoot hands back the IndependentScrollView root for placing in a hierarchy.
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

public final class PracticeItemStemImageBinding implements ViewBinding {
  @NonNull
  private final IndependentScrollView rootView;

  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  @NonNull
  public final ImageView imageQuestion;

  /**
   * Private, so every instance comes from bind, which has already checked that each child was
   * found.
   */
  private PracticeItemStemImageBinding(@NonNull IndependentScrollView rootView,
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
  public static PracticeItemStemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view; adding happens
    // only in the explicit addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_stem_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if audioQuestion is found but audioQuestionAnim is not, the error
    // names audioQuestionAnim and imageQuestion is never searched.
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

      // Assumes the layout root is an IndependentScrollView; any other root type throws
      // ClassCastException here.
      return new PracticeItemStemImageBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, imageQuestion);
    }
    // getResourceName gives the full package:type/name form, which makes the message point at the
    // exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
