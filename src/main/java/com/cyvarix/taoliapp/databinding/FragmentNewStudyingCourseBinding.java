/*
 * Binds the fragment_new_studying_course layout, whose ConstraintLayout root must contain a
 * RecyclerView with id recyclerView and a FrameLayout with id stateFl. inflate produces the tree
 * and bind resolves both children, throwing on the first one missing, then stores them in final
 * fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentNewStudyingCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateFl;

  private FragmentNewStudyingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout stateFl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFl = stateFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStudyingCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Checked first, so when both views are absent the exception names recyclerView, not
      // stateFl.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateFl;
      FrameLayout stateFl = ViewBindings.findChildViewById(rootView, id);
      if (stateFl == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentNewStudyingCourseBinding((ConstraintLayout) rootView, recyclerView, stateFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentNewStudyingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStudyingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind expects; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_studying_course, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
