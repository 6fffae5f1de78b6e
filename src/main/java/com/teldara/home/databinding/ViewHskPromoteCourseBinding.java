/*
 * Holds the views of the view_hsk_promote_course layout: a FrameLayout root and one RecyclerView
 * found by id. inflate builds the layout and passes it to bind. bind can also be called directly
 * on a view already built from that layout.
 */
package com.teldara.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.home.R;

public final class ViewHskPromoteCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHskPromoteCourse;

  private ViewHskPromoteCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHskPromoteCourse) {
    this.rootView = rootView;
    this.rvHskPromoteCourse = rvHskPromoteCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHskPromoteCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block can name the missing
      // RecyclerView.
      id = R.id.rv_hsk_promote_course;
      RecyclerView rvHskPromoteCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHskPromoteCourse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ViewHskPromoteCourseBinding((FrameLayout) rootView, rvHskPromoteCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. With attachToParent true, parent
    // must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.view_hsk_promote_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
