/*
 * Binds the discover landscape course pager: two text views and a RecyclerView of courses, all
 * under a constraint layout root. The inflate overloads create the view tree and hand it to bind.
 * bind looks up the three children by id in order, then returns the binding or throws an exception
 * that names the first absent id. Every instance therefore holds all three views, each set once in
 * the private constructor.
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

public final class DiscoverItemCourseLandscapePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverCourseChange;

  @NonNull
  public final TextView discoverCourseTitle;

  @NonNull
  public final RecyclerView discoverCourses;

  private DiscoverItemCourseLandscapePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverCourseChange, @NonNull TextView discoverCourseTitle,
      @NonNull RecyclerView discoverCourses) {
    this.rootView = rootView;
    this.discoverCourseChange = discoverCourseChange;
    this.discoverCourseTitle = discoverCourseTitle;
    this.discoverCourses = discoverCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCourseLandscapePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCourseLandscapePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent can still
    // supply its layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_item_course_landscape_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCourseLandscapePagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The ids are checked in the order discoverCourseChange, discoverCourseTitle,
      // discoverCourses. If the first two exist and discoverCourses does not, id ends as
      // R.id.discoverCourses and the message names it.
      id = R.id.discoverCourseChange;
      TextView discoverCourseChange = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourseChange == null) {
        break missingId;
      }

      id = R.id.discoverCourseTitle;
      TextView discoverCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourseTitle == null) {
        break missingId;
      }

      id = R.id.discoverCourses;
      RecyclerView discoverCourses = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourses == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new DiscoverItemCourseLandscapePagerBinding((ConstraintLayout) rootView,
          discoverCourseChange, discoverCourseTitle, discoverCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
