/*
 * Holds the ten child views of an item whose root is a LinearLayout, exposing them as final
 * fields. Either inflate overload inflates the layout detached, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each child in turn and builds the instance only when
 * all ten exist, so no field is ever null. A miss throws, naming the first absent id. The root has
 * no field of its own and is reached only through getRoot().
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemRealQuestionDoingRecordChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat pathFailLl;

  @NonNull
  public final AppCompatTextView pathFailTv;

  @NonNull
  public final LinearLayoutCompat pathSuccessLl;

  @NonNull
  public final AppCompatTextView pathSuccessTv;

  @NonNull
  public final FrameLayout studyReportFl22;

  @NonNull
  public final LinearLayoutCompat studyReportLl;

  @NonNull
  public final AppCompatTextView studyReportTv;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind after every lookup has succeeded.
   */
  private PracticeItemRealQuestionDoingRecordChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat pathFailLl, @NonNull AppCompatTextView pathFailTv,
      @NonNull LinearLayoutCompat pathSuccessLl, @NonNull AppCompatTextView pathSuccessTv,
      @NonNull FrameLayout studyReportFl22, @NonNull LinearLayoutCompat studyReportLl,
      @NonNull AppCompatTextView studyReportTv, @NonNull TextView totalTimeTv,
      @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.pathFailLl = pathFailLl;
    this.pathFailTv = pathFailTv;
    this.pathSuccessLl = pathSuccessLl;
    this.pathSuccessTv = pathSuccessTv;
    this.studyReportFl22 = studyReportFl22;
    this.studyReportLl = studyReportLl;
    this.studyReportTv = studyReportTv;
    this.totalTimeTv = totalTimeTv;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionDoingRecordChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root keeps no parent-derived layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionDoingRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params to the inflated root. Adding happens
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_real_question_doing_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionDoingRecordChildBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // The ten lookups run in this fixed order, and the first null breaks to the throw below. If
    // both pathFailTv and tvUnit are absent, the error names only pathFailTv.
    missingId: {
      id = R.id.pathFailLl;
      LinearLayoutCompat pathFailLl = ViewBindings.findChildViewById(rootView, id);
      if (pathFailLl == null) {
        break missingId;
      }

      id = R.id.pathFailTv;
      AppCompatTextView pathFailTv = ViewBindings.findChildViewById(rootView, id);
      if (pathFailTv == null) {
        break missingId;
      }

      id = R.id.pathSuccessLl;
      LinearLayoutCompat pathSuccessLl = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessLl == null) {
        break missingId;
      }

      id = R.id.pathSuccessTv;
      AppCompatTextView pathSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessTv == null) {
        break missingId;
      }

      id = R.id.studyReportFl22;
      FrameLayout studyReportFl22 = ViewBindings.findChildViewById(rootView, id);
      if (studyReportFl22 == null) {
        break missingId;
      }

      id = R.id.studyReportLl;
      LinearLayoutCompat studyReportLl = ViewBindings.findChildViewById(rootView, id);
      if (studyReportLl == null) {
        break missingId;
      }

      id = R.id.studyReportTv;
      AppCompatTextView studyReportTv = ViewBindings.findChildViewById(rootView, id);
      if (studyReportTv == null) {
        break missingId;
      }

      id = R.id.totalTimeTv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      // The layout uses snake-case ids here, tv_time and tv_unit, while the fields use camel case.
      // Renaming either id in the layout means changing this constant to match.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all the children were found.
      return new PracticeItemRealQuestionDoingRecordChildBinding((LinearLayout) rootView, pathFailLl,
          pathFailTv, pathSuccessLl, pathSuccessTv, studyReportFl22, studyReportLl, studyReportTv,
          totalTimeTv, tvTime, tvUnit);
    }
    // Reached only through a break. id still holds the constant that failed, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
