/*
 * Gives typed access to the FrameLayout root of the include_match_question_result layout and nine
 * child views: a Button, two FrameLayouts, two ImageViews, a LinearLayout, a RecyclerView and two
 * TextViews. inflate always inflates detached, adds the root to the parent only when asked, then
 * hands off to bind. bind looks up every view by id in declaration order and returns a filled
 * instance only if all nine exist. The first missing view aborts with a NullPointerException
 * naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so the
 * references never change after binding.
 */
public final class IncludeMatchQuestionResultBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final FrameLayout flQuestionResult;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEncouragePicture;

  @NonNull
  public final LinearLayout llQuestionResultDisplay;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvConsecutiveTip;

  @NonNull
  public final TextView tvResultTip;

  /**
   * Stores views that bind has already checked. It does no lookups or null checks of its own and
   * relies on bind to pass only non-null references.
   */
  private IncludeMatchQuestionResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout flArrow, @NonNull FrameLayout flQuestionResult,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEncouragePicture,
      @NonNull LinearLayout llQuestionResultDisplay, @NonNull RecyclerView rvAnswer,
      @NonNull TextView tvConsecutiveTip, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flArrow = flArrow;
    this.flQuestionResult = flQuestionResult;
    this.ivArrow = ivArrow;
    this.ivEncouragePicture = ivEncouragePicture;
    this.llQuestionResultDisplay = llQuestionResultDisplay;
    this.rvAnswer = rvAnswer;
    this.tvConsecutiveTip = tvConsecutiveTip;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and left detached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.include_match_question_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchQuestionResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the first in this sequence is reported. For example, if both fl_arrow and rv_answer
      // are absent, the message names fl_arrow.
      id = R.id.btn_submit;
      // The generic result is cast to Button on assignment, so a view of another class with this
      // id throws ClassCastException instead of returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.fl_question_result;
      FrameLayout flQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionResult == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new IncludeMatchQuestionResultBinding((FrameLayout) rootView, btnSubmit, flArrow,
          flQuestionResult, ivArrow, ivEncouragePicture, llQuestionResultDisplay, rvAnswer,
          tvConsecutiveTip, tvResultTip);
    }
    // Only reached by a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
