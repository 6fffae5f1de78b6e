/*
 * Wraps one inflated layout whose root is a FrameLayout holding a list view. inflate builds the
 * view tree from the layout resource and passes the root to bind. bind looks up the single list
 * view by id and stores it with the root in final fields, so callers reach the view without
 * repeating the lookup. bind throws when that id is absent.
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

public final class FragmentSkillsCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourseSchedule;

  private FragmentSkillsCourseScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCourseSchedule) {
    this.rootView = rootView;
    this.rvCourseSchedule = rvCourseSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes have no parent to resolve against
    // and no attachment happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params; attaching happens below, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_skills_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsCourseScheduleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure names the missing view.
    int id;
    missingId: {
      id = R.id.rv_course_schedule;
      RecyclerView rvCourseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseSchedule == null) {
        break missingId;
      }

      return new FragmentSkillsCourseScheduleBinding((FrameLayout) rootView, rvCourseSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
