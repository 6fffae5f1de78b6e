/*
 * Binds the activity_course_weekly layout, whose root is itself the FragmentContainerView exposed
 * as courseWeeklyFcv, so getRoot and that field return the same view. inflate builds the layout
 * and passes the root to bind, which has no children to look up; it only checks that the root is
 * non-null and of the right type.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityCourseWeeklyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView courseWeeklyFcv;

  private ActivityCourseWeeklyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView courseWeeklyFcv) {
    this.rootView = rootView;
    this.courseWeeklyFcv = courseWeeklyFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means bind gets the layout root even when
    // attaching; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWeeklyBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation does not stop a null argument at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view came from a layout whose root is some other
    // type.
    FragmentContainerView courseWeeklyFcv = (FragmentContainerView) rootView;

    return new ActivityCourseWeeklyBinding((FragmentContainerView) rootView, courseWeeklyFcv);
  }
}
