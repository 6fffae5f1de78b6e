/*
 * Wraps the item_course_product_title layout, whose root is a ConstraintLayout, exposing its
 * single title TextView. Inflating by either overload leads to bind. bind finds the TextView by id
 * and either returns the holder or throws, naming the id it could not find.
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

public final class ItemCourseProductTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTitleTv;

  private ItemCourseProductTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTitleTv) {
    this.rootView = rootView;
    this.courseTitleTv = courseTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; a given parent only shapes the layout params.
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_course_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the root's descendants are searched, not the root itself.
      id = R.id.courseTitleTv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseProductTitleBinding((ConstraintLayout) rootView, courseTitleTv);
    }
    // Reached only when the title TextView was not found. Its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
