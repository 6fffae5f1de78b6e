/*
 * Holds the nine child views of the item_week_homework layout under its root FrameLayout, among
 * them a ShadowLayout and two RoundLinearLayout containers. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then passes it to bind. bind resolves each child
 * by id in field order, then either returns an instance whose fields never change or throws naming
 * the first id it could not find. Because bind casts the root, the layout's root must be a
 * FrameLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;

public final class ItemWeekHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUnitNext;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundLinearLayout llQuestionTip;

  @NonNull
  public final FrameLayout llStudyReport;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RoundLinearLayout studyReportLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionTip;

  @NonNull
  public final View vSpacing;

  private ItemWeekHomeworkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUnitNext,
      @NonNull LinearLayout llContent, @NonNull RoundLinearLayout llQuestionTip,
      @NonNull FrameLayout llStudyReport, @NonNull ShadowLayout shadowLayout,
      @NonNull RoundLinearLayout studyReportLl, @NonNull TextView tvName,
      @NonNull TextView tvQuestionTip, @NonNull View vSpacing) {
    this.rootView = rootView;
    this.ivUnitNext = ivUnitNext;
    this.llContent = llContent;
    this.llQuestionTip = llQuestionTip;
    this.llStudyReport = llStudyReport;
    this.shadowLayout = shadowLayout;
    this.studyReportLl = studyReportLl;
    this.tvName = tvName;
    this.tvQuestionTip = tvQuestionTip;
    this.vSpacing = vSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no parent to build params for and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_homework, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate call above only used it for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekHomeworkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_unit_next;
      // Each lookup searches the root's descendants. A layout lacking any one of these nine ids
      // makes bind throw rather than leave a field null, so every field is non-null once an
      // instance exists.
      ImageView ivUnitNext = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_question_tip;
      RoundLinearLayout llQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTip == null) {
        break missingId;
      }

      id = R.id.ll_study_report;
      FrameLayout llStudyReport = ViewBindings.findChildViewById(rootView, id);
      if (llStudyReport == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.study_report_ll;
      RoundLinearLayout studyReportLl = ViewBindings.findChildViewById(rootView, id);
      if (studyReportLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_tip;
      TextView tvQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTip == null) {
        break missingId;
      }

      id = R.id.v_spacing;
      View vSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vSpacing == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, yet the root cast still throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ItemWeekHomeworkBinding((FrameLayout) rootView, ivUnitNext, llContent,
          llQuestionTip, llStudyReport, shadowLayout, studyReportLl, tvName, tvQuestionTip,
          vSpacing);
    }
    // Example: with ll_content present but ll_question_tip absent, id is R.id.ll_question_tip and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
