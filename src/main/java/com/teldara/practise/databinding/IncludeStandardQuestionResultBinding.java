/*
 * Binds the question-result layout, a FrameLayout root holding a submit button, a result frame and
 * display row, an encouragement image and two tip texts. Callers inflate the layout or pass an
 * existing root, and both paths reach bind. bind resolves the six children by id in a fixed order
 * and builds the holder through the private constructor. If any child is absent, bind throws
 * instead of returning, so every public field is non-null on a returned object.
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

public final class IncludeStandardQuestionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private IncludeStandardQuestionResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout flQuestionResult,
      @NonNull ImageView ivEncouragePicture, @NonNull LinearLayout llQuestionResultDisplay,
      @NonNull TextView tvConsecutiveTip, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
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
  public static IncludeStandardQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated layout rather than the parent, so bind searches the right
    // tree. When attachToParent is true, the addView call below adds it and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.include_standard_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardQuestionResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the failing child for the message
    // below.
    int id;
    missingId: {
      // The first missing child in this order ends the search. With both btn_submit and
      // tv_result_tip absent, only btn_submit is named.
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

      // The root is cast to FrameLayout only after every child was found, so a missing child is
      // always reported first.
      return new IncludeStandardQuestionResultBinding((FrameLayout) rootView, btnSubmit,
          flQuestionResult, ivEncouragePicture, llQuestionResultDisplay, tvConsecutiveTip,
          tvResultTip);
    }
    // Builds the message from the full resource name, for example
    // com.teldara.practise:id/fl_question_result, and reports it as a NullPointerException instead
    // of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
