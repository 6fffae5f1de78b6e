/*
 * Gives typed access to the views of the activity_hsk_gradequery_detail layout: a toolbar, a
 * LinearLayout named scoreContainer and pairs of label and value TextViews. Callers either inflate
 * the layout through one of the inflate methods or pass an already inflated tree to bind. Both
 * routes end in bind, which finds every required child by ID and only then calls the private
 * constructor. The resulting object holds final references fixed at construction, so it belongs to
 * the one view tree it was bound to and has to be rebuilt for a new tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

/**
 * Holds one reference per required view. A layout missing any of them fails in bind with a
 * NullPointerException naming the first missing ID, rather than producing a partly filled binding.
 */
public final class ActivityHskGradequeryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvCertNameLabel;

  @NonNull
  public final TextView tvCertNumber;

  @NonNull
  public final TextView tvCertNumberLabel;

  @NonNull
  public final TextView tvChineseName;

  @NonNull
  public final TextView tvChineseNameLabel;

  @NonNull
  public final TextView tvExamNumber;

  @NonNull
  public final TextView tvExamNumberLabel;

  @NonNull
  public final TextView tvExamSubject;

  @NonNull
  public final TextView tvExamSubjectLabel;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTimeLabel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNationalityLabel;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself stores them without checks.
   */
  private ActivityHskGradequeryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull LinearLayout scoreContainer,
      @NonNull TextView tvCertName, @NonNull TextView tvCertNameLabel,
      @NonNull TextView tvCertNumber, @NonNull TextView tvCertNumberLabel,
      @NonNull TextView tvChineseName, @NonNull TextView tvChineseNameLabel,
      @NonNull TextView tvExamNumber, @NonNull TextView tvExamNumberLabel,
      @NonNull TextView tvExamSubject, @NonNull TextView tvExamSubjectLabel,
      @NonNull TextView tvExamTime, @NonNull TextView tvExamTimeLabel, @NonNull TextView tvGender,
      @NonNull TextView tvGenderLabel, @NonNull TextView tvNationality,
      @NonNull TextView tvNationalityLabel, @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.scoreContainer = scoreContainer;
    this.tvCertName = tvCertName;
    this.tvCertNameLabel = tvCertNameLabel;
    this.tvCertNumber = tvCertNumber;
    this.tvCertNumberLabel = tvCertNumberLabel;
    this.tvChineseName = tvChineseName;
    this.tvChineseNameLabel = tvChineseNameLabel;
    this.tvExamNumber = tvExamNumber;
    this.tvExamNumberLabel = tvExamNumberLabel;
    this.tvExamSubject = tvExamSubject;
    this.tvExamSubjectLabel = tvExamSubjectLabel;
    this.tvExamTime = tvExamTime;
    this.tvExamTimeLabel = tvExamTimeLabel;
    this.tvGender = tvGender;
    this.tvGenderLabel = tvGenderLabel;
    this.tvNationality = tvNationality;
    this.tvNationalityLabel = tvNationalityLabel;
    this.tvReportTitle = tvReportTitle;
  }

  /**
   * Returns the same object that was passed to bind, for example to hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout parameters
   * come only from the layout file and nothing is attached.
   */
  @NonNull
  public static ActivityHskGradequeryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to LayoutInflater only so the root gets layout parameters
   * suited to that parent; attaching is done separately below. attachToParent true with a null
   * parent reaches parent.addView and throws a NullPointerException, so callers wanting attachment
   * must supply a parent.
   */
  @NonNull
  public static ActivityHskGradequeryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the inflated root rather than
    // the parent, which is the view bind needs; attachment is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_hsk_gradequery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one missing. Each step sets id
   * before the lookup, so when a check breaks out of the missingId block, id still names the view
   * that was not found. For instance, if tvCertNumber is absent, id equals R.id.tvCertNumber and
   * the lookups after it are skipped. ViewBindings.findChildViewById searches the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static ActivityHskGradequeryDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The code after this block is reachable only through a break, because the successful path
    // ends in the return at the block's end.
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.tvCertName;
      TextView tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tvCertNameLabel;
      TextView tvCertNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNameLabel == null) {
        break missingId;
      }

      id = R.id.tvCertNumber;
      TextView tvCertNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNumber == null) {
        break missingId;
      }

      id = R.id.tvCertNumberLabel;
      TextView tvCertNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvChineseName;
      TextView tvChineseName = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseName == null) {
        break missingId;
      }

      id = R.id.tvChineseNameLabel;
      TextView tvChineseNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseNameLabel == null) {
        break missingId;
      }

      id = R.id.tvExamNumber;
      TextView tvExamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumber == null) {
        break missingId;
      }

      id = R.id.tvExamNumberLabel;
      TextView tvExamNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvExamSubject;
      TextView tvExamSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSubject == null) {
        break missingId;
      }

      id = R.id.tvExamSubjectLabel;
      TextView tvExamSubjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSubjectLabel == null) {
        break missingId;
      }

      id = R.id.tvExamTime;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tvExamTimeLabel;
      TextView tvExamTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvNationalityLabel;
      TextView tvNationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalityLabel == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityHskGradequeryDetailBinding((ConstraintLayout) rootView, inTlwlTopToolbar,
          scoreContainer, tvCertName, tvCertNameLabel, tvCertNumber, tvCertNumberLabel,
          tvChineseName, tvChineseNameLabel, tvExamNumber, tvExamNumberLabel, tvExamSubject,
          tvExamSubjectLabel, tvExamTime, tvExamTimeLabel, tvGender, tvGenderLabel, tvNationality,
          tvNationalityLabel, tvReportTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
