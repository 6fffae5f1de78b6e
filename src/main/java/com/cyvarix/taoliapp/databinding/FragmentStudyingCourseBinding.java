/*
 * Holds the root FrameLayout and two child views, a FrameLayout and a RecyclerView, found by id
 * when bind runs on an inflated root. inflate reaches bind through LayoutInflater. bind checks
 * both ids in order and throws on the first absent one, so a built binding never has a null field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentStudyingCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStudyingCourse;

  @NonNull
  public final RecyclerView rvStudyingCourse;

  private FragmentStudyingCourseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStudyingCourse, @NonNull RecyclerView rvStudyingCourse) {
    this.rootView = rootView;
    this.flStudyingCourse = flStudyingCourse;
    this.rvStudyingCourse = rvStudyingCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflated root, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_studying_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyingCourseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure names the first missing view.
    int id;
    missingId: {
      id = R.id.fl_studying_course;
      FrameLayout flStudyingCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyingCourse == null) {
        break missingId;
      }

      // Checked second, so if both views are absent only fl_studying_course is named in the
      // exception.
      id = R.id.rv_studying_course;
      RecyclerView rvStudyingCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyingCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, else ClassCastException.
      return new FragmentStudyingCourseBinding((FrameLayout) rootView, flStudyingCourse,
          rvStudyingCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
