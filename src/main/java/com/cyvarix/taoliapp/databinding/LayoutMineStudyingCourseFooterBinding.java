/*
 * Binds the layout_mine_studying_course_footer layout, a FrameLayout that wraps one TextView
 * exposed as purchaseMoreCourses. The inflate overloads create the tree and hand it to bind. bind
 * looks up that single child and either builds the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutMineStudyingCourseFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView purchaseMoreCourses;

  private LayoutMineStudyingCourseFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView purchaseMoreCourses) {
    this.rootView = rootView;
    this.purchaseMoreCourses = purchaseMoreCourses;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineStudyingCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineStudyingCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only for layout params, and attachToRoot stays false so the
    // FrameLayout itself is returned to bind.
    View root = inflater.inflate(R.layout.layout_mine_studying_course_footer, parent, false);
    // With attachToParent true, parent must be non-null. The root is added carrying the layout
    // params that inflate derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineStudyingCourseFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.purchaseMoreCourses;
      TextView purchaseMoreCourses = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMoreCourses == null) {
        break missingId;
      }

      return new LayoutMineStudyingCourseFooterBinding((FrameLayout) rootView,
          purchaseMoreCourses);
    }
    // Reached only through the break, so id is the purchaseMoreCourses id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
