/*
 * Wraps the study-data layout: it inflates the layout or takes an already inflated root, finds
 * eight required child views by id once, and keeps them in final fields so callers need no further
 * lookups. Both inflate overloads end in bind, so every check of the view tree happens in one
 * place. The root must be a ScrollView and every listed id must be present under it. Otherwise
 * bind throws before any instance exists, so a constructed binding always holds non-null views.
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

public final class ActivityStudyDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityStudyDataBinding(@NonNull ScrollView rootView,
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
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so it can build layout params,
    // and the explicit addView below does any attaching. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. The lookup order decides which id is reported when several are
    // missing: with both chart_learn_time and tv_days absent, the message names chart_learn_time.
    missingId: {
      id = R.id.chart_learn_num;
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

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityStudyDataBinding((ScrollView) rootView, chartLearnNum, chartLearnTime,
          ivLearnDayBg, ivTitleLeft, ivTitleRight, layoutLearnDay, tvDays, tvLearnDayTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/chart_learn_num rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
