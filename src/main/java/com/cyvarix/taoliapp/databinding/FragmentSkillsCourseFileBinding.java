/*
 * Binds the fragment_skills_course_file layout, a FrameLayout root holding one RecyclerView, so
 * callers reach the list without an id lookup; inflate delegates to bind, which throws if the list
 * is absent.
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

public final class FragmentSkillsCourseFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourseFile;

  private FragmentSkillsCourseFileBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCourseFile) {
    this.rootView = rootView;
    this.rvCourseFile = rvCourseFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsCourseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and attaches manually, so bind gets the inflated FrameLayout
   * rather than the parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSkillsCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skills_course_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsCourseFileBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id rv_course_file is stored in rvCourseFile; a root that is not a ViewGroup yields
      // null here, so the exception names rv_course_file.
      id = R.id.rv_course_file;
      RecyclerView rvCourseFile = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFile == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup, so a root of another type that holds the
      // list throws ClassCastException.
      return new FragmentSkillsCourseFileBinding((FrameLayout) rootView, rvCourseFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
