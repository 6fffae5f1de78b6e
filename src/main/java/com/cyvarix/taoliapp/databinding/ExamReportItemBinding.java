/*
 * Gives typed access to the twenty-one child views of the exam_report_item layout, including the
 * ConstraintLayout helpers that arrange them and show or hide them. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called directly on a view
 * already built from this layout. All references are found once in bind and kept in final fields,
 * so later access does no searching. A binding exists only when every listed ID was found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ExamReportItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and exposed through getRoot. The
   * ConstraintLayout type comes from a cast made only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView answerInd;

  @NonNull
  public final TextView answerText;

  /**
   * explainGroup, optionAndJudgeGroup and oralGroup are Group helpers. Setting the visibility of
   * one of them applies that visibility to every view it references, which can override settings
   * made on those views one by one.
   */
  @NonNull
  public final Group explainGroup;

  @NonNull
  public final View explainIcon1;

  @NonNull
  public final View explainIcon2;

  @NonNull
  public final TextView explainInd;

  @NonNull
  public final TextView explainText;

  /**
   * A Barrier takes its position from the edge of the views it references. Views constrained to it
   * move when those views change size or visibility.
   */
  @NonNull
  public final Barrier explainTopBarrier;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView matchOrRankResult;

  /**
   * A Flow is a virtual layout that positions the views it references. Those views keep their own
   * IDs but take their placement from this helper.
   */
  @NonNull
  public final Flow optionAndJudgeFlow;

  @NonNull
  public final Group optionAndJudgeGroup;

  @NonNull
  public final Group oralGroup;

  @NonNull
  public final TextView oralInd;

  @NonNull
  public final TextView oralResult;

  @NonNull
  public final TextView practiceInd;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final TextView replyInd;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for null. The order of the arguments must match the assignments below.
   */
  private ExamReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull TextView answerInd,
      @NonNull TextView answerText, @NonNull Group explainGroup, @NonNull View explainIcon1,
      @NonNull View explainIcon2, @NonNull TextView explainInd, @NonNull TextView explainText,
      @NonNull Barrier explainTopBarrier, @NonNull TextView index,
      @NonNull TextView matchOrRankResult, @NonNull Flow optionAndJudgeFlow,
      @NonNull Group optionAndJudgeGroup, @NonNull Group oralGroup, @NonNull TextView oralInd,
      @NonNull TextView oralResult, @NonNull TextView practiceInd,
      @NonNull LinearLayout replyContainer, @NonNull TextView replyInd, @NonNull TextView replyText,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerInd = answerInd;
    this.answerText = answerText;
    this.explainGroup = explainGroup;
    this.explainIcon1 = explainIcon1;
    this.explainIcon2 = explainIcon2;
    this.explainInd = explainInd;
    this.explainText = explainText;
    this.explainTopBarrier = explainTopBarrier;
    this.index = index;
    this.matchOrRankResult = matchOrRankResult;
    this.optionAndJudgeFlow = optionAndJudgeFlow;
    this.optionAndJudgeGroup = optionAndJudgeGroup;
    this.oralGroup = oralGroup;
    this.oralInd = oralInd;
    this.oralResult = oralResult;
    this.practiceInd = practiceInd;
    this.replyContainer = replyContainer;
    this.replyInd = replyInd;
    this.replyText = replyText;
    this.type = type;
  }

  /**
   * Returns the exact view that bind received. All public fields are descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved into LayoutParams, and the
   * view is left unattached.
   */
  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent
   * without adding it, which is what containers that attach views themselves, such as
   * RecyclerView, need. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the item's root rather than parent, and any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.exam_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView but never matches
   * rootView itself. So if the root is not a ViewGroup, every search returns null and the first
   * ID, answerContainer, is reported.
   */
  @NonNull
  public static ExamReportItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID that just failed, and every later lookup is skipped. For
    // example, if both index and type are absent, only index is reported.
    missingId: {
      id = R.id.answerContainer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answerInd;
      TextView answerInd = ViewBindings.findChildViewById(rootView, id);
      if (answerInd == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.explainGroup;
      Group explainGroup = ViewBindings.findChildViewById(rootView, id);
      if (explainGroup == null) {
        break missingId;
      }

      id = R.id.explainIcon1;
      View explainIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (explainIcon1 == null) {
        break missingId;
      }

      id = R.id.explainIcon2;
      View explainIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (explainIcon2 == null) {
        break missingId;
      }

      id = R.id.explainInd;
      TextView explainInd = ViewBindings.findChildViewById(rootView, id);
      if (explainInd == null) {
        break missingId;
      }

      id = R.id.explainText;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.explainTopBarrier;
      Barrier explainTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (explainTopBarrier == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.matchOrRankResult;
      TextView matchOrRankResult = ViewBindings.findChildViewById(rootView, id);
      if (matchOrRankResult == null) {
        break missingId;
      }

      id = R.id.optionAndJudgeFlow;
      Flow optionAndJudgeFlow = ViewBindings.findChildViewById(rootView, id);
      if (optionAndJudgeFlow == null) {
        break missingId;
      }

      id = R.id.optionAndJudgeGroup;
      Group optionAndJudgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionAndJudgeGroup == null) {
        break missingId;
      }

      id = R.id.oralGroup;
      Group oralGroup = ViewBindings.findChildViewById(rootView, id);
      if (oralGroup == null) {
        break missingId;
      }

      id = R.id.oralInd;
      TextView oralInd = ViewBindings.findChildViewById(rootView, id);
      if (oralInd == null) {
        break missingId;
      }

      id = R.id.oralResult;
      TextView oralResult = ViewBindings.findChildViewById(rootView, id);
      if (oralResult == null) {
        break missingId;
      }

      id = R.id.practiceInd;
      TextView practiceInd = ViewBindings.findChildViewById(rootView, id);
      if (practiceInd == null) {
        break missingId;
      }

      id = R.id.replyContainer;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.replyInd;
      TextView replyInd = ViewBindings.findChildViewById(rootView, id);
      if (replyInd == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast runs only once all twenty-one views are found, so a root of another type fails
      // here with ClassCastException rather than with the missing-ID message.
      return new ExamReportItemBinding((ConstraintLayout) rootView, answerContainer, answerInd,
          answerText, explainGroup, explainIcon1, explainIcon2, explainInd, explainText,
          explainTopBarrier, index, matchOrRankResult, optionAndJudgeFlow, optionAndJudgeGroup,
          oralGroup, oralInd, oralResult, practiceInd, replyContainer, replyInd, replyText, type);
    }
    // The numeric ID is turned into its package:type/entry resource name for the message. Throwing
    // here means callers never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
