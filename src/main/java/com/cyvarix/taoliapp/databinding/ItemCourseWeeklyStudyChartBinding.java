/*
 * Connects the item_course_weekly_study_chart layout to typed references for its ConstraintLayout
 * root and fifteen child views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each id in a fixed order. It either builds a binding holding all fifteen views or throws on
 * the first id it cannot find, so a returned binding never has a null field. The class has no
 * static state, so every call inflates or looks up from scratch.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.chart.CustomBarChart;

/**
 * Instances never change: every field is final and is set once by the private constructor, which
 * is reached only from bind.
 */
public final class ItemCourseWeeklyStudyChartBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accuracyCl;

  @NonNull
  public final ConstraintLayout accuracyContentCl;

  @NonNull
  public final AppCompatTextView accuracyDescTv;

  @NonNull
  public final AppCompatTextView accuracyPercentSignTv;

  @NonNull
  public final AppCompatTextView accuracyTv;

  @NonNull
  public final FrameLayout chartFl;

  @NonNull
  public final AppCompatTextView chartTitleTv;

  @NonNull
  public final ConstraintLayout correctCl;

  @NonNull
  public final AppCompatTextView correctDescTv;

  @NonNull
  public final AppCompatTextView correctTv;

  /**
   * Declared as the app's CustomBarChart, so the view with this id must be that class or a
   * subclass; otherwise the cast in bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomBarChart customBarChart;

  @NonNull
  public final LinearLayoutCompat tableLl;

  @NonNull
  public final ConstraintLayout totalCl;

  @NonNull
  public final AppCompatTextView totalDescTv;

  @NonNull
  public final AppCompatTextView totalTv;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null.
   */
  private ItemCourseWeeklyStudyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accuracyCl, @NonNull ConstraintLayout accuracyContentCl,
      @NonNull AppCompatTextView accuracyDescTv, @NonNull AppCompatTextView accuracyPercentSignTv,
      @NonNull AppCompatTextView accuracyTv, @NonNull FrameLayout chartFl,
      @NonNull AppCompatTextView chartTitleTv, @NonNull ConstraintLayout correctCl,
      @NonNull AppCompatTextView correctDescTv, @NonNull AppCompatTextView correctTv,
      @NonNull CustomBarChart customBarChart, @NonNull LinearLayoutCompat tableLl,
      @NonNull ConstraintLayout totalCl, @NonNull AppCompatTextView totalDescTv,
      @NonNull AppCompatTextView totalTv) {
    this.rootView = rootView;
    this.accuracyCl = accuracyCl;
    this.accuracyContentCl = accuracyContentCl;
    this.accuracyDescTv = accuracyDescTv;
    this.accuracyPercentSignTv = accuracyPercentSignTv;
    this.accuracyTv = accuracyTv;
    this.chartFl = chartFl;
    this.chartTitleTv = chartTitleTv;
    this.correctCl = correctCl;
    this.correctDescTv = correctDescTv;
    this.correctTv = correctTv;
    this.customBarChart = customBarChart;
    this.tableLl = tableLl;
    this.totalCl = totalCl;
    this.totalDescTv = totalDescTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWeeklyStudyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built for a container; use the
    // three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWeeklyStudyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. Passing parent still lets the inflater build
    // layout params for it, and attaching is done by hand below, so root is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.item_course_weekly_study_chart, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing it throws while root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseWeeklyStudyChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding that id,
    // and full success returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in field declaration order. When several views are missing, only the first in
      // that order is reported; for example, accuracyCl is reported before totalTv.
      id = R.id.accuracyCl;
      ConstraintLayout accuracyCl = ViewBindings.findChildViewById(rootView, id);
      if (accuracyCl == null) {
        break missingId;
      }

      id = R.id.accuracyContentCl;
      ConstraintLayout accuracyContentCl = ViewBindings.findChildViewById(rootView, id);
      if (accuracyContentCl == null) {
        break missingId;
      }

      id = R.id.accuracyDescTv;
      AppCompatTextView accuracyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyDescTv == null) {
        break missingId;
      }

      id = R.id.accuracyPercentSignTv;
      AppCompatTextView accuracyPercentSignTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyPercentSignTv == null) {
        break missingId;
      }

      id = R.id.accuracyTv;
      AppCompatTextView accuracyTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTv == null) {
        break missingId;
      }

      id = R.id.chartFl;
      FrameLayout chartFl = ViewBindings.findChildViewById(rootView, id);
      if (chartFl == null) {
        break missingId;
      }

      id = R.id.chartTitleTv;
      AppCompatTextView chartTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleTv == null) {
        break missingId;
      }

      id = R.id.correctCl;
      ConstraintLayout correctCl = ViewBindings.findChildViewById(rootView, id);
      if (correctCl == null) {
        break missingId;
      }

      id = R.id.correctDescTv;
      AppCompatTextView correctDescTv = ViewBindings.findChildViewById(rootView, id);
      if (correctDescTv == null) {
        break missingId;
      }

      id = R.id.correctTv;
      AppCompatTextView correctTv = ViewBindings.findChildViewById(rootView, id);
      if (correctTv == null) {
        break missingId;
      }

      id = R.id.customBarChart;
      CustomBarChart customBarChart = ViewBindings.findChildViewById(rootView, id);
      if (customBarChart == null) {
        break missingId;
      }

      id = R.id.tableLl;
      LinearLayoutCompat tableLl = ViewBindings.findChildViewById(rootView, id);
      if (tableLl == null) {
        break missingId;
      }

      id = R.id.totalCl;
      ConstraintLayout totalCl = ViewBindings.findChildViewById(rootView, id);
      if (totalCl == null) {
        break missingId;
      }

      id = R.id.totalDescTv;
      AppCompatTextView totalDescTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDescTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // fifteen children were found.
      return new ItemCourseWeeklyStudyChartBinding((ConstraintLayout) rootView, accuracyCl,
          accuracyContentCl, accuracyDescTv, accuracyPercentSignTv, accuracyTv, chartFl,
          chartTitleTv, correctCl, correctDescTv, correctTv, customBarChart, tableLl, totalCl,
          totalDescTv, totalTv);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor the inflate overloads need a throws
    // clause, and it reaches callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
