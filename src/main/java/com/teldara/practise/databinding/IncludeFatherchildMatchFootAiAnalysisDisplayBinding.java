/*
 * Binds a layout whose root LinearLayout contains thirteen required descendant views of several
 * widget types. inflate creates the tree and delegates to bind, which resolves each id in a fixed
 * order and builds the instance only when none is missing. The root is held twice, as the private
 * root and as the public llAnalysis field, so code that changes either one changes the same view.
 * A missing id ends binding with a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeFatherchildMatchFootAiAnalysisDisplayBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llAnalysis2;

  @NonNull
  public final LinearLayout llAskTeacher;

  @NonNull
  public final ConstraintLayout llFeedback;

  @NonNull
  public final LinearLayout llHelplessFeedback;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final ProgressBar pbAiAnalysisLoad;

  @NonNull
  public final RecyclerView rvAnalysis;

  @NonNull
  public final TextView tvFeedbackTip;

  @NonNull
  public final TextView tvUseDesc;

  /**
   * Private; the argument order must match the call at the end of bind, where many neighbouring
   * parameters share the LinearLayout or FrameLayout type and a swap would compile unnoticed.
   */
  private IncludeFatherchildMatchFootAiAnalysisDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubscribe, @NonNull FrameLayout flAskTeacher, @NonNull FrameLayout flMask,
      @NonNull ImageView ivFeedbackIco, @NonNull LinearLayout llAnalysis,
      @NonNull LinearLayout llAnalysis2, @NonNull LinearLayout llAskTeacher,
      @NonNull ConstraintLayout llFeedback, @NonNull LinearLayout llHelplessFeedback,
      @NonNull LinearLayout llSubscribe, @NonNull ProgressBar pbAiAnalysisLoad,
      @NonNull RecyclerView rvAnalysis, @NonNull TextView tvFeedbackTip,
      @NonNull TextView tvUseDesc) {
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
    this.rvAnalysis = rvAnalysis;
    this.tvFeedbackTip = tvFeedbackTip;
    this.tvUseDesc = tvUseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFatherchildMatchFootAiAnalysisDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFatherchildMatchFootAiAnalysisDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters; attachment, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.include_fatherchild_match_foot_ai_analysis_display, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFatherchildMatchFootAiAnalysisDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed; for example, if fl_mask
    // is absent, the lookups after it never run and the message names fl_mask.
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

      // Taken from the root by cast, not by lookup, and id is not updated first, so a root of
      // another class throws ClassCastException here rather than the missing-id message.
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
      // The declared ConstraintLayout type is enforced by the cast at this assignment; a view of
      // another class with this id throws ClassCastException instead of reaching the null check.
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

      id = R.id.rv_analysis;
      RecyclerView rvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tip;
      TextView tvFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTip == null) {
        break missingId;
      }

      id = R.id.tv_use_desc;
      TextView tvUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDesc == null) {
        break missingId;
      }

      // This cast repeats the one made for llAnalysis, so it cannot fail once that one has passed.
      return new IncludeFatherchildMatchFootAiAnalysisDisplayBinding((LinearLayout) rootView, btnSubscribe,
          flAskTeacher, flMask, ivFeedbackIco, llAnalysis, llAnalysis2, llAskTeacher, llFeedback,
          llHelplessFeedback, llSubscribe, pbAiAnalysisLoad, rvAnalysis, tvFeedbackTip, tvUseDesc);
    }
    // Reached only through a break; the resource name makes the failing id readable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
