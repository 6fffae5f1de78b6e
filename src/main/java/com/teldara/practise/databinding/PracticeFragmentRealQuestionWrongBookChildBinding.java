/*
 * Binds the practice_fragment_real_question_wrong_book_child layout, a FrameLayout root whose
 * thirteen required children become final fields. The children are containers, a button, a
 * CircleProgress, a RoundLinearLayout and five TextViews. inflate builds the tree and calls bind.
 * bind looks the ids up one after another inside a labelled block and turns the first absent one
 * into a NullPointerException naming that resource. A returned instance therefore always has all
 * thirteen references set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.circleprogress.CircleProgress;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;
import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionWrongBookChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomRll;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircleProgress cpProgress;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final LinearLayout llQuestionMode;

  @NonNull
  public final LinearLayout llQuestionNumber;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final RoundLinearLayout topRll;

  @NonNull
  public final TextView tvEveryNum;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSolvedNum;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTotalNum;

  private PracticeFragmentRealQuestionWrongBookChildBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat bottomRll, @NonNull Button btnSubmit,
      @NonNull CircleProgress cpProgress, @NonNull FrameLayout emptyStateFl,
      @NonNull LinearLayout llQuestionMode, @NonNull LinearLayout llQuestionNumber,
      @NonNull LinearLayout llSubject, @NonNull RoundLinearLayout topRll,
      @NonNull TextView tvEveryNum, @NonNull TextView tvMode, @NonNull TextView tvSolvedNum,
      @NonNull TextView tvSubjectName, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.bottomRll = bottomRll;
    this.btnSubmit = btnSubmit;
    this.cpProgress = cpProgress;
    this.emptyStateFl = emptyStateFl;
    this.llQuestionMode = llQuestionMode;
    this.llQuestionNumber = llQuestionNumber;
    this.llSubject = llSubject;
    this.topRll = topRll;
    this.tvEveryNum = tvEveryNum;
    this.tvMode = tvMode;
    this.tvSolvedNum = tvSolvedNum;
    this.tvSubjectName = tvSubjectName;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's root and not parent. Attaching
    // then happens through addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_wrong_book_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookChildBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are missing. Only the
    // first absent id, in this sequence, appears in the exception.
    missingId: {
      id = R.id.bottomRll;
      LinearLayoutCompat bottomRll = ViewBindings.findChildViewById(rootView, id);
      if (bottomRll == null) {
        break missingId;
      }

      // Several resource ids use underscores while their fields are camelCase, so R.id.btn_submit
      // fills btnSubmit and R.id.cp_progress fills cpProgress.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cp_progress;
      // findChildViewById returns whatever type the assignment asks for. If the view under this id
      // in the layout is not a CircleProgress, the ClassCastException is thrown at this assignment
      // rather than inside the lookup.
      CircleProgress cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.ll_question_mode;
      LinearLayout llQuestionMode = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionMode == null) {
        break missingId;
      }

      id = R.id.ll_question_number;
      LinearLayout llQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionNumber == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.topRll;
      // topRll is typed as RoundLinearLayout, so the same unchecked narrowing applies here as for
      // cpProgress.
      RoundLinearLayout topRll = ViewBindings.findChildViewById(rootView, id);
      if (topRll == null) {
        break missingId;
      }

      id = R.id.tv_every_num;
      TextView tvEveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryNum == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_solved_num;
      TextView tvSolvedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvedNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Five TextViews and three LinearLayouts
      // share types, so swapping two of the same type would still compile but bind the wrong
      // views.
      return new PracticeFragmentRealQuestionWrongBookChildBinding((FrameLayout) rootView, bottomRll,
          btnSubmit, cpProgress, emptyStateFl, llQuestionMode, llQuestionNumber, llSubject, topRll,
          tvEveryNum, tvMode, tvSolvedNum, tvSubjectName, tvTotalNum);
    }
    // For example, if every lookup up to tvSubjectName succeeds and tv_total_num is absent, id is
    // R.id.tv_total_num, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
