/*
 * Gathers the views of the bar chart layout into one object with a non-null field per view, so
 * callers reach them without repeated lookups. Both inflate overloads inflate
 * R.layout.study_data_layout_bar_chart and pass the new root to bind. bind finds each required
 * child by id and only then calls the private constructor. bind also accepts a view inflated
 * elsewhere. A layout lacking any looked-up id makes bind throw rather than return a partly filled
 * object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.study.data.BarChartView;

public final class StudyDataLayoutBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuickToLearn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvQuickToLearn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BarChartView viewBarChart;

  private StudyDataLayoutBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuickToLearn, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvQuickToLearn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull BarChartView viewBarChart) {
    this.rootView = rootView;
    this.ivQuickToLearn = ivQuickToLearn;
    this.rootLayout = rootLayout;
    this.tvQuickToLearn = tvQuickToLearn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBarChart = viewBarChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDataLayoutBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDataLayoutBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.study_data_layout_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDataLayoutBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_quick_to_learn;
      ImageView ivQuickToLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickToLearn == null) {
        break missingId;
      }

      // The root itself serves as rootLayout instead of being looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_quick_to_learn;
      TextView tvQuickToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickToLearn == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bar_chart;
      BarChartView viewBarChart = ViewBindings.findChildViewById(rootView, id);
      if (viewBarChart == null) {
        break missingId;
      }

      return new StudyDataLayoutBarChartBinding((ConstraintLayout) rootView, ivQuickToLearn,
          rootLayout, tvQuickToLearn, tvSubTitle, tvTitle, viewBarChart);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // tv_sub_title is absent, the two lookups before it succeed, and the message ends with the
    // resource name ending in id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
