/*
 * Binds the fragment_unit_course_list_child layout, whose root is a ConstraintLayout, to its two
 * required views: a RecyclerView and a FrameLayout under R.id.stateFl. It follows the same path as
 * the other bindings here: inflate, then bind. bind either finds both ids or throws, naming the
 * first one missing.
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

public final class FragmentUnitCourseListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateFl;

  private FragmentUnitCourseListChildBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUnitCourseListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitCourseListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root is always this layout's own root and never
    // parent.
    View root = inflater.inflate(R.layout.fragment_unit_course_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitCourseListChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateFl;
      FrameLayout stateFl = ViewBindings.findChildViewById(rootView, id);
      if (stateFl == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or this cast throws.
      return new FragmentUnitCourseListChildBinding((ConstraintLayout) rootView, recyclerView,
          stateFl);
    }
    // Reached only via break, with id left at recyclerView or stateFl, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
