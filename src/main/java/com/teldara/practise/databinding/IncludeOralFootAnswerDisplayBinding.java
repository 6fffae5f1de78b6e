/*
 * Binds the include_oral_foot_answer_display layout: a LinearLayout root holding a LinearLayout,
 * an included sub-layout, a LottieAnimationView, an ImageView, a ProgressBar and a TextView.
 * inflate creates the layout detached, adds it to a parent if asked, and calls bind. bind resolves
 * the views in field order and turns the included view into its own binding along the way. It
 * builds the object only when all six are present; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class IncludeOralFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerDisplayCommentLl;

  /**
   * A nested binding rather than a View; getRoot on it gives the included layout's root.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  /**
   * Looked up with the Lottie library's LottieAnimationView type, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final ImageView optionAudioImage;

  @NonNull
  public final ProgressBar pbOptionAudioLoad;

  @NonNull
  public final TextView tvComment;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private IncludeOralFootAnswerDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerDisplayCommentLl,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull LottieAnimationView optionAudioAnimation, @NonNull ImageView optionAudioImage,
      @NonNull ProgressBar pbOptionAudioLoad, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.answerDisplayCommentLl = answerDisplayCommentLl;
    this.includeAiAnalysis = includeAiAnalysis;
    this.optionAudioAnimation = optionAudioAnimation;
    this.optionAudioImage = optionAudioImage;
    this.pbOptionAudioLoad = pbOptionAudioLoad;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOralFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOralFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.include_oral_foot_answer_display, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOralFootAnswerDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view and later ones are all missing, the message names
      // answerDisplayCommentLl.
      id = R.id.answerDisplayCommentLl;
      LinearLayout answerDisplayCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (answerDisplayCommentLl == null) {
        break missingId;
      }

      id = R.id.include_ai_analysis;
      // Only the presence of the included root is checked here; its inner views are resolved by
      // the nested bind on the next step.
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind stops this method
      // before optionAudioAnimation is searched for.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.optionAudioAnimation;
      // As with every lookup here, the generic result is cast on assignment, so a view of the
      // wrong class with this id throws ClassCastException.
      LottieAnimationView optionAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioAnimation == null) {
        break missingId;
      }

      id = R.id.optionAudioImage;
      ImageView optionAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioImage == null) {
        break missingId;
      }

      id = R.id.pbOptionAudioLoad;
      ProgressBar pbOptionAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAudioLoad == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new IncludeOralFootAnswerDisplayBinding((LinearLayout) rootView,
          answerDisplayCommentLl, binding_includeAiAnalysis, optionAudioAnimation, optionAudioImage,
          pbOptionAudioLoad, tvComment);
    }
    // id still holds the lookup that failed, giving the message the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
