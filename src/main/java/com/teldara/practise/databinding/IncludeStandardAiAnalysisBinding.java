/*
 * Binds the include_standard_ai_analysis layout, whose root must be a LinearLayout, to eighteen
 * typed fields. inflate inflates the layout and passes its root to bind. bind finds sixteen
 * descendants by ID in alphabetical field order, fills llAnalysis with the root itself, and then
 * calls the private constructor. The first ID that cannot be found stops the lookups and is
 * reported through a NullPointerException, so a binding exists only when every one of those views
 * is present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeStandardAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final FrameLayout flAskTeacher;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageView ivFeedbackIco;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llAnalysis2;

  @NonNull
  public final LinearLayout llAskTeacher;

  /**
   * Typed as ConstraintLayout, so the view found for ll_feedback must be a ConstraintLayout. Any
   * other view class there fails at the assignment in bind with a ClassCastException.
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
  public final TextView tvAnalysisText;

  @NonNull
  public final TextView tvAudioText;

  @NonNull
  public final TextView tvFeedbackTip;

  @NonNull
  public final TextView tvModelEssay;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvUseDesc;

  /**
   * Takes the root twice, as rootView and as llAnalysis, and bind passes the same view for both.
   */
  private IncludeStandardAiAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubscribe, @NonNull FrameLayout flAskTeacher, @NonNull FrameLayout flMask,
      @NonNull ImageView ivFeedbackIco, @NonNull LinearLayout llAnalysis,
      @NonNull LinearLayout llAnalysis2, @NonNull LinearLayout llAskTeacher,
      @NonNull ConstraintLayout llFeedback, @NonNull LinearLayout llHelplessFeedback,
      @NonNull LinearLayout llSubscribe, @NonNull ProgressBar pbAiAnalysisLoad,
      @NonNull TextView tvAnalysisText, @NonNull TextView tvAudioText,
      @NonNull TextView tvFeedbackTip, @NonNull TextView tvModelEssay,
      @NonNull TextView tvScoreTip, @NonNull TextView tvUseDesc) {
    this.rootView = rootView;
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
    this.tvAnalysisText = tvAnalysisText;
    this.tvAudioText = tvAudioText;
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
  public static IncludeStandardAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; to show the layout, the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // LinearLayout. Attaching, if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_standard_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardAiAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id. A null result breaks out of this block, skips the
    // remaining lookups, and leaves id naming the absent view for the message below.
    missingId: {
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

      // Not looked up: the root view is cast and used directly, so this step never breaks out. A
      // root that is not a LinearLayout throws ClassCastException here, before any later ID is
      // checked.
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

      id = R.id.tv_analysis_text;
      TextView tvAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisText == null) {
        break missingId;
      }

      id = R.id.tv_audio_text;
      TextView tvAudioText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioText == null) {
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

      // Each argument was checked non-null above and is passed in the constructor's parameter
      // order.
      return new IncludeStandardAiAnalysisBinding((LinearLayout) rootView, btnSubscribe, flAskTeacher,
          flMask, ivFeedbackIco, llAnalysis, llAnalysis2, llAskTeacher, llFeedback,
          llHelplessFeedback, llSubscribe, pbAiAnalysisLoad, tvAnalysisText, tvAudioText,
          tvFeedbackTip, tvModelEssay, tvScoreTip, tvUseDesc);
    }
    // Reached only after a break. If ll_feedback is absent, for example, the six lookups before it
    // succeed, the nine after it are skipped, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
