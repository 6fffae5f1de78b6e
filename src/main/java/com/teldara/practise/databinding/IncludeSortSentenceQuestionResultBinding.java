/*
 * Binds the include_sort_sentence_question_result layout, a FrameLayout root with nine required
 * children, to typed public fields. Both inflate overloads inflate the layout and forward the root
 * to bind. bind finds the children in a fixed order and stops at the first one missing with a
 * NullPointerException naming its ID; otherwise it passes all of them to the private constructor.
 * Because of that check a returned binding never holds a null field, and all of them point into
 * the single tree handed to bind.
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

public final class IncludeSortSentenceQuestionResultBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is not looked up, only cast from the view
   * given to bind.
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
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvConsecutiveTip;

  @NonNull
  public final TextView tvResultTip;

  private IncludeSortSentenceQuestionResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout flArrow, @NonNull FrameLayout flQuestionResult,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEncouragePicture,
      @NonNull LinearLayout llQuestionResultDisplay, @NonNull TextView tvAnswer,
      @NonNull TextView tvConsecutiveTip, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flArrow = flArrow;
    this.flQuestionResult = flQuestionResult;
    this.ivArrow = ivArrow;
    this.ivEncouragePicture = ivEncouragePicture;
    this.llQuestionResultDisplay = llQuestionResultDisplay;
    this.tvAnswer = tvAnswer;
    this.tvConsecutiveTip = tvConsecutiveTip;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortSentenceQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortSentenceQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only lends layout params; attaching is done by the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_sort_sentence_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortSentenceQuestionResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's ID; if iv_arrow
    // is absent, btn_submit, fl_arrow and fl_question_result are found, id stays R.id.iv_arrow,
    // and the message ends in id/iv_arrow.
    missingId: {
      id = R.id.btn_submit;
      // Each result is cast to the declared type on assignment, so a view with the right ID but
      // another class throws ClassCastException instead of breaking out.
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

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      return new IncludeSortSentenceQuestionResultBinding((FrameLayout) rootView, btnSubmit, flArrow,
          flQuestionResult, ivArrow, ivEncouragePicture, llQuestionResultDisplay, tvAnswer,
          tvConsecutiveTip, tvResultTip);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
