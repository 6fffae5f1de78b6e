/*
 * Binds the view_unit_course_list_state layout, whose root is a LinearLayout, to seven public
 * references: a LinearProgressIndicator, three TextViews, a FrameLayout, an ImageView, and the
 * root itself exposed a second time as llStateContent. inflate builds the tree and passes it to
 * bind. bind finds each child by id in declaration order and throws on the first one that is
 * absent, so a returned holder has no null field.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class ViewUnitCourseListStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator courseProgress;

  @NonNull
  public final TextView courseProgressTv;

  @NonNull
  public final TextView couseNumberTv;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final ImageView ivStateBack;

  /**
   * This is the same object as rootView and getRoot(), not a separate child, so changes made
   * through either reference affect the one LinearLayout.
   */
  @NonNull
  public final LinearLayout llStateContent;

  @NonNull
  public final TextView unitNumberTv;

  private ViewUnitCourseListStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator courseProgress, @NonNull TextView courseProgressTv,
      @NonNull TextView couseNumberTv, @NonNull FrameLayout flState,
      @NonNull ImageView ivStateBack, @NonNull LinearLayout llStateContent,
      @NonNull TextView unitNumberTv) {
    this.rootView = rootView;
    this.courseProgress = courseProgress;
    this.courseProgressTv = courseProgressTv;
    this.couseNumberTv = couseNumberTv;
    this.flState = flState;
    this.ivStateBack = ivStateBack;
    this.llStateContent = llStateContent;
    this.unitNumberTv = unitNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnitCourseListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnitCourseListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. It is used for
    // attaching only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_unit_course_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnitCourseListStateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.course_progress;
      // findChildViewById is generic, so a view under this id that is not a
      // LinearProgressIndicator makes this assignment throw ClassCastException rather than yield
      // null.
      LinearProgressIndicator courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.course_progress_tv;
      TextView courseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTv == null) {
        break missingId;
      }

      id = R.id.couse_number_tv;
      TextView couseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couseNumberTv == null) {
        break missingId;
      }

      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.iv_state_back;
      ImageView ivStateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBack == null) {
        break missingId;
      }

      // llStateContent is taken from the root itself with no lookup, so it can never cause the
      // missing-view error. id still holds R.id.iv_state_back here but is overwritten before the
      // next check.
      LinearLayout llStateContent = (LinearLayout) rootView;

      id = R.id.unit_number_tv;
      TextView unitNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once here and once above, and both casts produce
      // the same reference.
      return new ViewUnitCourseListStateBinding((LinearLayout) rootView, courseProgress,
          courseProgressTv, couseNumberTv, flState, ivStateBack, llStateContent, unitNumberTv);
    }
    // id holds the last id assigned before the break. For example, if course_progress and
    // course_progress_tv are found but couse_number_tv is not, the message names couse_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
