/*
 * Binds the activity_word_exercise_report layout to typed fields: answer-statistic TextViews,
 * navigation and status images, two footer buttons, a RecyclerView, rounded header blocks and a
 * nested binding for an included bottom banner. Inflation always goes through bind, which resolves
 * twenty-one children by id in order, reuses the root itself as contentCl and builds the banner
 * binding from the included view. The first id not found stops the search and is reported in a
 * NullPointerException, so an instance exists only when every lookup succeeded.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;
import com.teldara.practise.databinding.PracticeIncludeBottomBannerBinding;

public final class ActivityWordExerciseReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerAverageNumberTv;

  @NonNull
  public final TextView answerRightTv;

  @NonNull
  public final TextView answerSumTv;

  @NonNull
  public final TextView answerTimeTv;

  @NonNull
  public final TextView averageAnswerTimeTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnRest;

  @NonNull
  public final ImageView checkIv;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child, so
   * getRoot() and this field return the same top-level ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Typed as plain View, so any view type under divider_view is accepted without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * A binding object, not a view, made by passing the view found under include_banner_container to
   * that class's bind.
   */
  @NonNull
  public final PracticeIncludeBottomBannerBinding includeBannerContainer;

  @NonNull
  public final LinearLayout llErrorQuestionCheck;

  @NonNull
  public final LinearLayout llFootBtn;

  @NonNull
  public final TextView onlyErrorQuestionTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final RoundLinearLayout topTextLeftRl;

  @NonNull
  public final RoundLinearLayout topTextRightRl;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up view
   * before calling it.
   */
  private ActivityWordExerciseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerAverageNumberTv, @NonNull TextView answerRightTv,
      @NonNull TextView answerSumTv, @NonNull TextView answerTimeTv,
      @NonNull TextView averageAnswerTimeTv, @NonNull ImageView backIv,
      @NonNull Button btnProceed, @NonNull Button btnRest, @NonNull ImageView checkIv,
      @NonNull ConstraintLayout contentCl, @NonNull View dividerView,
      @NonNull PracticeIncludeBottomBannerBinding includeBannerContainer,
      @NonNull LinearLayout llErrorQuestionCheck, @NonNull LinearLayout llFootBtn,
      @NonNull TextView onlyErrorQuestionTv, @NonNull RecyclerView recyclerview,
      @NonNull ImageView statusIv, @NonNull TextView tagTv, @NonNull ConstraintLayout topCl,
      @NonNull LinearLayout topLl, @NonNull RoundLinearLayout topTextLeftRl,
      @NonNull RoundLinearLayout topTextRightRl) {
    this.rootView = rootView;
    this.answerAverageNumberTv = answerAverageNumberTv;
    this.answerRightTv = answerRightTv;
    this.answerSumTv = answerSumTv;
    this.answerTimeTv = answerTimeTv;
    this.averageAnswerTimeTv = averageAnswerTimeTv;
    this.backIv = backIv;
    this.btnProceed = btnProceed;
    this.btnRest = btnRest;
    this.checkIv = checkIv;
    this.contentCl = contentCl;
    this.dividerView = dividerView;
    this.includeBannerContainer = includeBannerContainer;
    this.llErrorQuestionCheck = llErrorQuestionCheck;
    this.llFootBtn = llFootBtn;
    this.onlyErrorQuestionTv = onlyErrorQuestionTv;
    this.recyclerview = recyclerview;
    this.statusIv = statusIv;
    this.tagTv = tagTv;
    this.topCl = topCl;
    this.topLl = topLl;
    this.topTextLeftRl = topTextLeftRl;
    this.topTextRightRl = topTextRightRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and the caller must place it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordExerciseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by addView below so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_word_exercise_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordExerciseReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id at the lookup that failed and skips the return, so control reaches the
    // throw and views already found are discarded.
    missingId: {
      id = R.id.answer_average_number_tv;
      TextView answerAverageNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (answerAverageNumberTv == null) {
        break missingId;
      }

      id = R.id.answer_right_tv;
      TextView answerRightTv = ViewBindings.findChildViewById(rootView, id);
      if (answerRightTv == null) {
        break missingId;
      }

      id = R.id.answer_sum_tv;
      TextView answerSumTv = ViewBindings.findChildViewById(rootView, id);
      if (answerSumTv == null) {
        break missingId;
      }

      id = R.id.answer_time_tv;
      TextView answerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTimeTv == null) {
        break missingId;
      }

      id = R.id.average_answer_time_tv;
      TextView averageAnswerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (averageAnswerTimeTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_rest;
      Button btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, and a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-id message.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.include_banner_container;
      // The include is found as a plain View first, so a missing include is reported by id like
      // any other child.
      View includeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeBannerContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null, and anything it
      // throws leaves this method unchanged.
      PracticeIncludeBottomBannerBinding binding_includeBannerContainer = PracticeIncludeBottomBannerBinding.bind(includeBannerContainer);

      id = R.id.ll_error_question_check;
      LinearLayout llErrorQuestionCheck = ViewBindings.findChildViewById(rootView, id);
      if (llErrorQuestionCheck == null) {
        break missingId;
      }

      id = R.id.ll_foot_btn;
      LinearLayout llFootBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFootBtn == null) {
        break missingId;
      }

      id = R.id.only_error_question_tv;
      TextView onlyErrorQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (onlyErrorQuestionTv == null) {
        break missingId;
      }

      // Later lookups run only if this one succeeds; if the list is absent, id equals
      // R.id.recyclerview and status_iv through topTextRightRl are never searched.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.topTextLeftRl;
      RoundLinearLayout topTextLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (topTextLeftRl == null) {
        break missingId;
      }

      id = R.id.topTextRightRl;
      RoundLinearLayout topTextRightRl = ViewBindings.findChildViewById(rootView, id);
      if (topTextRightRl == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and the nested binding is
      // passed in place of the raw include view.
      return new ActivityWordExerciseReportBinding((ConstraintLayout) rootView,
          answerAverageNumberTv, answerRightTv, answerSumTv, answerTimeTv, averageAnswerTimeTv,
          backIv, btnProceed, btnRest, checkIv, contentCl, dividerView, binding_includeBannerContainer,
          llErrorQuestionCheck, llFootBtn, onlyErrorQuestionTv, recyclerview, statusIv, tagTv,
          topCl, topLl, topTextLeftRl, topTextRightRl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
