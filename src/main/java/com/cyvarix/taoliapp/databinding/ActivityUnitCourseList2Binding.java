/*
 * Binds the activity_unit_course_list2 layout, whose root is itself the one named view: a
 * FragmentContainerView exposed as unitCourseListFcv. bind does no id lookup and only casts the
 * root, so getRoot and unitCourseListFcv refer to the same object.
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

public final class ActivityUnitCourseList2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same instance as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FragmentContainerView unitCourseListFcv;

  private ActivityUnitCourseList2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView unitCourseListFcv) {
    this.rootView = rootView;
    this.unitCourseListFcv = unitCourseListFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitCourseList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitCourseList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned here is the FragmentContainerView root itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_unit_course_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitCourseList2Binding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root of another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView unitCourseListFcv = (FragmentContainerView) rootView;

    return new ActivityUnitCourseList2Binding((FragmentContainerView) rootView, unitCourseListFcv
        );
  }
}
