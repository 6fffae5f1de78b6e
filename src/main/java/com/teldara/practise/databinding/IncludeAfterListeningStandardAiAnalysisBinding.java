/*
 * Connects the views of the include_after_listening_standard_ai_analysis layout to typed final
 * fields, so callers can reach them without doing their own lookups. A caller either calls an
 * inflate method, which builds the view tree and passes it to bind, or calls bind directly on a
 * tree that already exists. bind looks up each required view in a fixed order and stops with an
 * error at the first one that is absent. Only after every lookup succeeds does it pass them all to
 * the private constructor. The LinearLayout root is stored twice, as rootView for getRoot and as
 * llAnalysis.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class IncludeAfterListeningStandardAiAnalysisBinding implements ViewBinding {
  /**
   * Holds the same object as llAnalysis, because bind fills both by casting the view it was given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout afterModificationCl;

  @NonNull
  public final TextView afterModificationTitleTv;

  @NonNull
  public final TextView afterModificationTv;

  @NonNull
  public final FrameLayout answerAudioFl;

  @NonNull
  public final AppCompatImageView answerAudioLoadingIv;

  @NonNull
  public final LottieAnimationView answerLavAudio;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final FrameLayout flAskTeacher;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageView ivFeedbackIco;

  /**
   * This is the layout root itself, not a child found by id, so code that changes it also changes
   * the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llAnalysis2;

  @NonNull
  public final LinearLayout llAskTeacher;

  /**
   * Typed as ConstraintLayout. bind assigns the found view to a local of this type, so a layout
   * change to any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llFeedback;

  @NonNull
  public final LinearLayout llHelplessFeedback;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final ProgressBar pbAiAnalysisLoad;

  @NonNull
  public final ConstraintLayout referAnswerCl;

  @NonNull
  public final TextView referAnswerTitleTv;

  @NonNull
  public final TextView referAnswerTv;

  @NonNull
  public final FrameLayout reviseAudioFl;

  @NonNull
  public final AppCompatImageView reviseAudioLoadingIv;

  @NonNull
  public final LottieAnimationView reviseLavAudio;

  @NonNull
  public final TextView tvFeedbackTip;

  @NonNull
  public final TextView tvModelEssay;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvUseDesc;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null. The parameters follow the field order one for one.
   */
  private IncludeAfterListeningStandardAiAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout afterModificationCl, @NonNull TextView afterModificationTitleTv,
      @NonNull TextView afterModificationTv, @NonNull FrameLayout answerAudioFl,
      @NonNull AppCompatImageView answerAudioLoadingIv, @NonNull LottieAnimationView answerLavAudio,
      @NonNull Button btnSubscribe, @NonNull FrameLayout flAskTeacher, @NonNull FrameLayout flMask,
      @NonNull ImageView ivFeedbackIco, @NonNull LinearLayout llAnalysis,
      @NonNull LinearLayout llAnalysis2, @NonNull LinearLayout llAskTeacher,
      @NonNull ConstraintLayout llFeedback, @NonNull LinearLayout llHelplessFeedback,
      @NonNull LinearLayout llSubscribe, @NonNull ProgressBar pbAiAnalysisLoad,
      @NonNull ConstraintLayout referAnswerCl, @NonNull TextView referAnswerTitleTv,
      @NonNull TextView referAnswerTv, @NonNull FrameLayout reviseAudioFl,
      @NonNull AppCompatImageView reviseAudioLoadingIv, @NonNull LottieAnimationView reviseLavAudio,
      @NonNull TextView tvFeedbackTip, @NonNull TextView tvModelEssay,
      @NonNull TextView tvScoreTip, @NonNull TextView tvUseDesc) {
    this.rootView = rootView;
    this.afterModificationCl = afterModificationCl;
    this.afterModificationTitleTv = afterModificationTitleTv;
    this.afterModificationTv = afterModificationTv;
    this.answerAudioFl = answerAudioFl;
    this.answerAudioLoadingIv = answerAudioLoadingIv;
    this.answerLavAudio = answerLavAudio;
    this.btnSubscribe = btnSubscribe;
    this.flAskTeacher = flAskTeacher;
    this.flMask = flMask;
    this.ivFeedbackIco = ivFeedbackIco;
    this.llAnalysis = llAnalysis;
    this.llAnalysis2 = llAnalysis2;
    this.llAskTeacher = llAskTeacher;
    this.llFeedback = llFeedback;
    this.llHelplessFeedback = llHelplessFeedback;
    this.llSubscribe = llSubscribe;
    this.pbAiAnalysisLoad = pbAiAnalysisLoad;
    this.referAnswerCl = referAnswerCl;
    this.referAnswerTitleTv = referAnswerTitleTv;
    this.referAnswerTv = referAnswerTv;
    this.reviseAudioFl = reviseAudioFl;
    this.reviseAudioLoadingIv = reviseAudioLoadingIv;
    this.reviseLavAudio = reviseLavAudio;
    this.tvFeedbackTip = tvFeedbackTip;
    this.tvModelEssay = tvModelEssay;
    this.tvScoreTip = tvScoreTip;
    this.tvUseDesc = tvUseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAfterListeningStandardAiAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. The returned tree is detached, and the caller must add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAfterListeningStandardAiAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the layout root, and bind needs the layout root. Passing parent still lets the root get
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.include_after_listening_standard_ai_analysis, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAfterListeningStandardAiAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so when a break runs it names the view that was absent. The
    // checks stop at the first miss, so later missing views go unreported. For example, if
    // answerAudioFl is missing, three views have been found and id still holds R.id.answerAudioFl.
    missingId: {
      id = R.id.afterModificationCl;
      // The lookup searches the views under rootView and returns null when nothing carries the id,
      // which the check below turns into a break.
      ConstraintLayout afterModificationCl = ViewBindings.findChildViewById(rootView, id);
      if (afterModificationCl == null) {
        break missingId;
      }

      id = R.id.afterModificationTitleTv;
      TextView afterModificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (afterModificationTitleTv == null) {
        break missingId;
      }

      id = R.id.afterModificationTv;
      TextView afterModificationTv = ViewBindings.findChildViewById(rootView, id);
      if (afterModificationTv == null) {
        break missingId;
      }

      id = R.id.answerAudioFl;
      FrameLayout answerAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (answerAudioFl == null) {
        break missingId;
      }

      id = R.id.answerAudioLoadingIv;
      AppCompatImageView answerAudioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (answerAudioLoadingIv == null) {
        break missingId;
      }

      id = R.id.answer_lav_audio;
      LottieAnimationView answerLavAudio = ViewBindings.findChildViewById(rootView, id);
      if (answerLavAudio == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.fl_ask_teacher;
      FrameLayout flAskTeacher = ViewBindings.findChildViewById(rootView, id);
      if (flAskTeacher == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.iv_feedback_ico;
      ImageView ivFeedbackIco = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIco == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is cast to LinearLayout. A root of another type
      // throws ClassCastException here, after the first nine views have already been found.
      LinearLayout llAnalysis = (LinearLayout) rootView;

      id = R.id.ll_analysis2;
      LinearLayout llAnalysis2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis2 == null) {
        break missingId;
      }

      id = R.id.ll_ask_teacher;
      LinearLayout llAskTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llAskTeacher == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      ConstraintLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_helpless_feedback;
      LinearLayout llHelplessFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelplessFeedback == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.pbAiAnalysisLoad;
      ProgressBar pbAiAnalysisLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbAiAnalysisLoad == null) {
        break missingId;
      }

      id = R.id.referAnswerCl;
      ConstraintLayout referAnswerCl = ViewBindings.findChildViewById(rootView, id);
      if (referAnswerCl == null) {
        break missingId;
      }

      id = R.id.referAnswerTitleTv;
      TextView referAnswerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (referAnswerTitleTv == null) {
        break missingId;
      }

      id = R.id.referAnswerTv;
      TextView referAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (referAnswerTv == null) {
        break missingId;
      }

      id = R.id.reviseAudioFl;
      FrameLayout reviseAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (reviseAudioFl == null) {
        break missingId;
      }

      id = R.id.reviseAudioLoadingIv;
      AppCompatImageView reviseAudioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (reviseAudioLoadingIv == null) {
        break missingId;
      }

      id = R.id.revise_lav_audio;
      LottieAnimationView reviseLavAudio = ViewBindings.findChildViewById(rootView, id);
      if (reviseLavAudio == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tip;
      TextView tvFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTip == null) {
        break missingId;
      }

      id = R.id.tv_model_essay;
      TextView tvModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (tvModelEssay == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_use_desc;
      TextView tvUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDesc == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many of them share the type
      // TextView, so swapping two of them still compiles but puts the wrong view in each field.
      return new IncludeAfterListeningStandardAiAnalysisBinding((LinearLayout) rootView,
          afterModificationCl, afterModificationTitleTv, afterModificationTv, answerAudioFl,
          answerAudioLoadingIv, answerLavAudio, btnSubscribe, flAskTeacher, flMask, ivFeedbackIco,
          llAnalysis, llAnalysis2, llAskTeacher, llFeedback, llHelplessFeedback, llSubscribe,
          pbAiAnalysisLoad, referAnswerCl, referAnswerTitleTv, referAnswerTv, reviseAudioFl,
          reviseAudioLoadingIv, reviseLavAudio, tvFeedbackTip, tvModelEssay, tvScoreTip, tvUseDesc);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, and the error is raised as a NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
