/*
 * Binds the layout_study_data_bar_chart layout, a ConstraintLayout root with title texts, a
 * quick-learn icon and text, and a BarChartView, to typed fields. inflate builds the tree and
 * passes it to bind. bind resolves the children in order and throws with the resource name of the
 * first missing one. The root itself is exposed twice, as getRoot() and as the rootLayout field.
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

public final class LayoutStudyDataBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuickToLearn;

  /**
   * Holds the same object as rootView, assigned in bind from the root itself rather than found by
   * id lookup.
   */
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

  private LayoutStudyDataBarChartBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutStudyDataBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyDataBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_study_data_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyDataBarChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id beforehand so a break reports the view that was not found.
    missingId: {
      id = R.id.iv_quick_to_learn;
      ImageView ivQuickToLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickToLearn == null) {
        break missingId;
      }

      // No lookup is needed here, because the root view is this field, so rootLayout can never
      // trigger the missing-id path; the cast still needs a ConstraintLayout root.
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
      // viewBarChart must be the custom BarChartView; a view of another class at this id fails the
      // typed assignment instead of returning null.
      BarChartView viewBarChart = ViewBindings.findChildViewById(rootView, id);
      if (viewBarChart == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same view, so changes made through either reference
      // affect one object.
      return new LayoutStudyDataBarChartBinding((ConstraintLayout) rootView, ivQuickToLearn,
          rootLayout, tvQuickToLearn, tvSubTitle, tvTitle, viewBarChart);
    }
    // Example: if iv_quick_to_learn and tv_quick_to_learn resolve but tv_sub_title does not, the
    // message names R.id.tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
