/*
 * Binds the study_data_activity layout, whose root is a ScrollView. Its children include two
 * BarChartLayout charts, a CardView, images and text labels. The inflate methods hand the inflated
 * tree to bind, which looks up each of the eight children in order and throws on the first one
 * missing. This guarantees that no field of a built instance is null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.study.data.BarChartLayout;

@SuppressWarnings("ALL")
public final class StudyDataActivityBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, not a ConstraintLayout as in the neighbouring bindings.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's own BarChartLayout, so the view with this ID must be that class or a
   * subclass. chartLearnTime follows the same rule.
   */
  @NonNull
  public final BarChartLayout chartLearnNum;

  @NonNull
  public final BarChartLayout chartLearnTime;

  @NonNull
  public final ImageView ivLearnDayBg;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final CardView layoutLearnDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLearnDayTitle;

  /**
   * Private, so bind's null checks always run first.
   */
  private StudyDataActivityBinding(@NonNull ScrollView rootView,
      @NonNull BarChartLayout chartLearnNum, @NonNull BarChartLayout chartLearnTime,
      @NonNull ImageView ivLearnDayBg, @NonNull ImageView ivTitleLeft,
      @NonNull ImageView ivTitleRight, @NonNull CardView layoutLearnDay, @NonNull TextView tvDays,
      @NonNull TextView tvLearnDayTitle) {
    this.rootView = rootView;
    this.chartLearnNum = chartLearnNum;
    this.chartLearnTime = chartLearnTime;
    this.ivLearnDayBg = ivLearnDayBg;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.layoutLearnDay = layoutLearnDay;
    this.tvDays = tvDays;
    this.tvLearnDayTitle = tvLearnDayTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so the returned root is the ScrollView itself. The
    // parent only informs layout parameters.
    View root = inflater.inflate(R.layout.study_data_activity, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static StudyDataActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id naming the failed lookup. For example, if layout_learn_day and tv_days are
    // both missing, layout_learn_day is reported because it comes first.
    missingId: {
      id = R.id.chart_learn_num;
      // A view with this ID that is not a BarChartLayout causes a ClassCastException here rather
      // than the missing-view message.
      BarChartLayout chartLearnNum = ViewBindings.findChildViewById(rootView, id);
      if (chartLearnNum == null) {
        break missingId;
      }

      id = R.id.chart_learn_time;
      BarChartLayout chartLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (chartLearnTime == null) {
        break missingId;
      }

      id = R.id.iv_learn_day_bg;
      ImageView ivLearnDayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnDayBg == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.layout_learn_day;
      CardView layoutLearnDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnDay == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_learn_day_title;
      TextView tvLearnDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDayTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new StudyDataActivityBinding((ScrollView) rootView, chartLearnNum, chartLearnTime,
          ivLearnDayBg, ivTitleLeft, ivTitleRight, layoutLearnDay, tvDays, tvLearnDayTitle);
    }
    // The ID is converted to its package:type/entry name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
