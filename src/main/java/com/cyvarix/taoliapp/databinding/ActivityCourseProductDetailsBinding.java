/*
 * Wraps the activity_course_product_details layout: a FrameLayout root with one FrameLayout child,
 * courseProductDetailFl. The inflate overloads inflate the layout and call bind, which requires
 * that child and throws, naming its id, when it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityCourseProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the courseProductDetailFl id, so the layout must contain it or bind throws.
   */
  @NonNull
  public final FrameLayout courseProductDetailFl;

  private ActivityCourseProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseProductDetailFl) {
    this.rootView = rootView;
    this.courseProductDetailFl = courseProductDetailFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_product_details, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseProductDetailFl;
      // Null when no view with this id is found, which sends control past the block to the error
      // path.
      FrameLayout courseProductDetailFl = ViewBindings.findChildViewById(rootView, id);
      if (courseProductDetailFl == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException.
      return new ActivityCourseProductDetailsBinding((FrameLayout) rootView, courseProductDetailFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
