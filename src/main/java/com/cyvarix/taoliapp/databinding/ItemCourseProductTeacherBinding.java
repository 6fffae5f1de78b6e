/*
 * Wraps the item_course_product_teacher layout, whose root is a FrameLayout, exposing a single
 * RecyclerView. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * the RecyclerView up by id and throws, naming that id, if it cannot be found.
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

public final class ItemCourseProductTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourseProductTeacher;

  private ItemCourseProductTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCourseProductTeacher) {
    this.rootView = rootView;
    this.rvCourseProductTeacher = rvCourseProductTeacher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Actual attaching is the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_product_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductTeacherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the root's own id does not count as
      // a match.
      id = R.id.rv_course_product_teacher;
      RecyclerView rvCourseProductTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseProductTeacher == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemCourseProductTeacherBinding((FrameLayout) rootView, rvCourseProductTeacher);
    }
    // The single failed id becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
