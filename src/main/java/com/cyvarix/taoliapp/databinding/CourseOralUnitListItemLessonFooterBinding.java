/*
 * Inflates or wraps the course_oral_unit_list_item_lesson_footer layout and exposes its
 * FrameLayout root and the single lessonBottomAnchor child. Both inflate overloads end in bind,
 * which finds the child by ID and throws a NullPointerException naming the resource when it is
 * absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseOralUnitListItemLessonFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lessonBottomAnchor;

  private CourseOralUnitListItemLessonFooterBinding(@NonNull FrameLayout rootView,
      @NonNull View lessonBottomAnchor) {
    this.rootView = rootView;
    this.lessonBottomAnchor = lessonBottomAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListItemLessonFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListItemLessonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attaching is left to the addView
    // call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_oral_unit_list_item_lesson_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListItemLessonFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the ID being searched, so the message names that view.
    missingId: {
      id = R.id.lessonBottomAnchor;
      View lessonBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (lessonBottomAnchor == null) {
        break missingId;
      }

      return new CourseOralUnitListItemLessonFooterBinding((FrameLayout) rootView,
          lessonBottomAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
