/*
 * Holds direct references to the views of the fragment_new_purchased_course_list layout: two
 * FrameLayouts, a SmartRefreshLayout, a RecyclerView, and a toolbar that is itself a nested
 * binding. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id and only then calls the private constructor, so every public field is
 * set once and is never null afterwards. If any of the five ids is absent from the layout, bind
 * throws instead of returning a partial object.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class FragmentNewPurchasedCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseBodyFl;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final SmartRefreshLayout courseRefreshLayout;

  /**
   * This is not a View. It is the included toolbar layout's own binding, built by bind from the
   * view found under courseToolbar, so reach the toolbar's children through this object.
   */
  @NonNull
  public final IncludeTopToolbarBinding courseToolbar;

  @NonNull
  public final FrameLayout stateContentFl;

  private FragmentNewPurchasedCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseBodyFl, @NonNull RecyclerView courseRecyclerView,
      @NonNull SmartRefreshLayout courseRefreshLayout,
      @NonNull IncludeTopToolbarBinding courseToolbar, @NonNull FrameLayout stateContentFl) {
    this.rootView = rootView;
    this.courseBodyFl = courseBodyFl;
    this.courseRecyclerView = courseRecyclerView;
    this.courseRefreshLayout = courseRefreshLayout;
    this.courseToolbar = courseToolbar;
    this.stateContentFl = stateContentFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params cannot be built from a container. Use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the root View itself comes back; parent is
    // passed only so its layout params can be applied. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_new_purchased_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPurchasedCourseListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // The checks run in a fixed order: if courseRecyclerView and stateContentFl are both absent,
    // the message names courseRecyclerView and the later checks never run.
    missingId: {
      id = R.id.courseBodyFl;
      FrameLayout courseBodyFl = ViewBindings.findChildViewById(rootView, id);
      if (courseBodyFl == null) {
        break missingId;
      }

      id = R.id.courseRecyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseRefreshLayout;
      SmartRefreshLayout courseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.courseToolbar;
      View courseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (courseToolbar == null) {
        break missingId;
      }
      // Binding the include can throw on its own if the toolbar layout lacks one of its required
      // views, before stateContentFl is checked.
      IncludeTopToolbarBinding binding_courseToolbar = IncludeTopToolbarBinding.bind(courseToolbar);

      id = R.id.stateContentFl;
      FrameLayout stateContentFl = ViewBindings.findChildViewById(rootView, id);
      if (stateContentFl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentNewPurchasedCourseListBinding((ConstraintLayout) rootView, courseBodyFl,
          courseRecyclerView, courseRefreshLayout, binding_courseToolbar, stateContentFl);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // shows the id as named in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
