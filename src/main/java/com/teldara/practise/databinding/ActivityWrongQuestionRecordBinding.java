/*
 * Binds the views of the activity_wrong_question_record layout to typed public fields; its
 * LinearLayout root holds three FrameLayouts, two ImageViews, a SmartRefreshLayout and two
 * RecyclerViews. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * the eight required children in a fixed order, builds the instance only if all exist, and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldara.practise.R;

public final class ActivityWrongQuestionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout llWrongQuestionRecordTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Holds an ImageView, since that is the type bind looks up for R.id.tv_right.
   */
  @NonNull
  public final ImageView tvRight;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is non-null.
   */
  private ActivityWrongQuestionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCalendar, @NonNull FrameLayout flContainer, @NonNull ImageView ivLeft,
      @NonNull FrameLayout llWrongQuestionRecordTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvRecord, @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.flCalendar = flCalendar;
    this.flContainer = flContainer;
    this.ivLeft = ivLeft;
    this.llWrongQuestionRecordTitle = llWrongQuestionRecordTitle;
    this.refreshLayout = refreshLayout;
    this.rvCalendar = rvCalendar;
    this.rvRecord = rvRecord;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params. The view is
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_question_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it; the return at its end is the
    // only way out when all views exist.
    missingId: {
      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_wrong_question_record_title;
      FrameLayout llWrongQuestionRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWrongQuestionRecordTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the cast runs only after
      // all eight views were found.
      return new ActivityWrongQuestionRecordBinding((LinearLayout) rootView, flCalendar,
          flContainer, ivLeft, llWrongQuestionRecordTitle, refreshLayout, rvCalendar, rvRecord,
          tvRight);
    }
    // If, say, every view up to refreshLayout is found but rv_calendar is not, id holds
    // R.id.rv_calendar here and the exception names that resource, so only the first gap in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
