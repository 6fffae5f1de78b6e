/*
 * Binds the item_unit_course_heard layout, whose root is a FrameLayout. inflate builds the tree
 * and hands its root to bind, which finds three descendant views by ID, reuses the root as fl, and
 * throws naming the first view it cannot find.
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

public final class ItemUnitCourseHeardBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as fl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView headerUnlockTimeTv;

  @NonNull
  public final TextView tvTitle;

  private ItemUnitCourseHeardBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull FrameLayout fl, @NonNull TextView headerUnlockTimeTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fl = fl;
    this.headerUnlockTimeTv = headerUnlockTimeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_course_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseHeardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's ID is bottom_view, so the bottomView field here is resolved from
      // R.id.bottom_view, not R.id.bottomView.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.header_unlock_time_tv;
      TextView headerUnlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerUnlockTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUnitCourseHeardBinding((FrameLayout) rootView, bottomView, fl,
          headerUnlockTimeTv, tvTitle);
    }
    // id still holds the last ID tried, so a missing tv_title gives a message ending in
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
