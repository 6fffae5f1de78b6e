/*
 * Wraps the course_oral_unit_list_item_lesson_mock layout, whose binding exposes only its
 * LinearLayout root and no child views. The inflate overloads create the view and hand it to bind,
 * which only checks for null and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class CourseOralUnitListItemLessonMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CourseOralUnitListItemLessonMockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListItemLessonMockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListItemLessonMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_oral_unit_list_item_lesson_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListItemLessonMockBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, the only checks are this explicit null test, which throws with
    // the message rootView, and the cast below, which throws ClassCastException if the root is not
    // a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseOralUnitListItemLessonMockBinding((LinearLayout) rootView);
  }
}
