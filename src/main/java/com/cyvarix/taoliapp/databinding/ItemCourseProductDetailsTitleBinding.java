/*
 * Wraps the item_course_product_details_title layout, whose root must be a ConstraintLayout, in a
 * holder that exposes the root and its one title TextView. Both inflate overloads end in bind, and
 * bind can also take a root inflated elsewhere; bind finds the TextView by id and throws if it is
 * not there.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDetailsTitleTv;

  private ItemCourseProductDetailsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDetailsTitleTv) {
    this.rootView = rootView;
    this.courseDetailsTitleTv = courseDetailsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens through the explicit addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_course_product_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductDetailsTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courseDetailsTitleTv;
      TextView courseDetailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCourseProductDetailsTitleBinding((ConstraintLayout) rootView,
          courseDetailsTitleTv);
    }
    // Reached only when a lookup returned null. getResourceName turns that id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
