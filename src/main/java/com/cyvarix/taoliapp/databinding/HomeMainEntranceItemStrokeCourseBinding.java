/*
 * Binds the views of the home_main_entrance_item_stroke_course layout to typed public fields: a
 * ConstraintLayout root holding two TextViews and a RecyclerView. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each view by ID and calls the private constructor
 * only after all three are found, so no instance exists with a null field. If any ID is absent,
 * bind throws instead of returning.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemStrokeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView strokeCourseInd;

  @NonNull
  public final TextView strokeCourseName;

  @NonNull
  public final RecyclerView strokeLessons2;

  private HomeMainEntranceItemStrokeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView strokeCourseInd, @NonNull TextView strokeCourseName,
      @NonNull RecyclerView strokeLessons2) {
    this.rootView = rootView;
    this.strokeCourseInd = strokeCourseInd;
    this.strokeCourseName = strokeCourseName;
    this.strokeLessons2 = strokeLessons2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemStrokeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemStrokeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the next step. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.home_main_entrance_item_stroke_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemStrokeCourseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so a break leaves it on the first view not
    // found. Lookups run in the written order, so a layout missing both strokeCourseName and
    // strokeLessons2 reports strokeCourseName.
    missingId: {
      id = R.id.strokeCourseInd;
      TextView strokeCourseInd = ViewBindings.findChildViewById(rootView, id);
      if (strokeCourseInd == null) {
        break missingId;
      }

      id = R.id.strokeCourseName;
      TextView strokeCourseName = ViewBindings.findChildViewById(rootView, id);
      if (strokeCourseName == null) {
        break missingId;
      }

      id = R.id.strokeLessons2;
      RecyclerView strokeLessons2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeLessons2 == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new HomeMainEntranceItemStrokeCourseBinding((ConstraintLayout) rootView,
          strokeCourseInd, strokeCourseName, strokeLessons2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
