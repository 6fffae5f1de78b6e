/*
 * Binds the include_sort_question_result layout, a FrameLayout root with seven required children,
 * to typed public fields. The inflate overloads inflate the layout and forward its root to bind,
 * which looks the children up one by one in a fixed order and passes them to the private
 * constructor. The first child that cannot be found aborts binding with a NullPointerException
 * carrying its resource name, so a returned instance always has every field filled. The fields are
 * final and refer to views inside the one tree passed to bind.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 关联布局 : include_sort_question_result.xml
 */

public final class IncludeSortQuestionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the org.apmem FlowLayout; findChildViewById returns whatever view has this ID, so a
   * view of another class would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final FlowLayout answerTextContainer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flQuestionResult;

  @NonNull
  public final ImageView ivEncouragePicture;

  @NonNull
  public final LinearLayout llQuestionResultDisplay;

  @NonNull
  public final TextView tvConsecutiveTip;

  @NonNull
  public final TextView tvResultTip;

  private IncludeSortQuestionResultBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout answerTextContainer, @NonNull Button btnSubmit,
      @NonNull FrameLayout flQuestionResult, @NonNull ImageView ivEncouragePicture,
      @NonNull LinearLayout llQuestionResultDisplay, @NonNull TextView tvConsecutiveTip,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.answerTextContainer = answerTextContainer;
    this.btnSubmit = btnSubmit;
    this.flQuestionResult = flQuestionResult;
    this.ivEncouragePicture = ivEncouragePicture;
    this.llQuestionResultDisplay = llQuestionResultDisplay;
    this.tvConsecutiveTip = tvConsecutiveTip;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent then only supplies layout params,
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_sort_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortQuestionResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; if tv_consecutive_tip were the first absent view, the five
    // before it succeed, id is left at R.id.tv_consecutive_tip, and the break skips the return so
    // the message ends with id/tv_consecutive_tip.
    missingId: {
      id = R.id.answerTextContainer;
      FlowLayout answerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerTextContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_question_result;
      FrameLayout flQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionResult == null) {
        break missingId;
      }

      id = R.id.iv_encourage_picture;
      ImageView ivEncouragePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEncouragePicture == null) {
        break missingId;
      }

      id = R.id.ll_question_result_display;
      LinearLayout llQuestionResultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionResultDisplay == null) {
        break missingId;
      }

      id = R.id.tv_consecutive_tip;
      TextView tvConsecutiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveTip == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      return new IncludeSortQuestionResultBinding((FrameLayout) rootView, answerTextContainer,
          btnSubmit, flQuestionResult, ivEncouragePicture, llQuestionResultDisplay,
          tvConsecutiveTip, tvResultTip);
    }
    // Only the first missing ID is reported even if later ones are absent too, since the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
