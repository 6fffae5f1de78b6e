/*
 * Wraps the question-result layout: it either inflates the layout or takes an already inflated
 * root, then finds seven child views by id and keeps them in final fields, so callers reach them
 * without further lookups. Both inflate overloads end in bind, the only place where the lookups
 * run and where a missing view is reported. bind either returns an instance with every field set
 * or throws, so no partly filled instance can exist.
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

public final class IncludePinyinwritewordQuestionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private IncludePinyinwritewordQuestionResultBinding(@NonNull FrameLayout rootView,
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
  public static IncludePinyinwritewordQuestionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinyinwritewordQuestionResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_pinyinwriteword_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePinyinwritewordQuestionResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to one error path. Because id always holds the
    // id that was just tried, the exception names the first missing view in this lookup order.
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

      // Assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new IncludePinyinwritewordQuestionResultBinding((FrameLayout) rootView,
          answerTextContainer, btnSubmit, flQuestionResult, ivEncouragePicture,
          llQuestionResultDisplay, tvConsecutiveTip, tvResultTip);
    }
    // Example: if only tv_result_tip is absent, the break leaves id at R.id.tv_result_tip, and the
    // message ends with its full resource name, in the form package:id/tv_result_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
