/*
 * Binds the layout_unit_course_gift_area layout, whose only bound view is its root FrameLayout.
 * inflate creates the view and hands it to bind, which does no ID lookup, so courseGiftFl and the
 * root are the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class LayoutUnitCourseGiftAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout courseGiftFl;

  private LayoutUnitCourseGiftAreaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseGiftFl) {
    this.rootView = rootView;
    this.courseGiftFl = courseGiftFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitCourseGiftAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitCourseGiftAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unit_course_gift_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitCourseGiftAreaBinding bind(@NonNull View rootView) {
    // No lookup runs here that could fail on a null view, so a null root is rejected explicitly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view passed in is a FrameLayout.
    FrameLayout courseGiftFl = (FrameLayout) rootView;

    return new LayoutUnitCourseGiftAreaBinding((FrameLayout) rootView, courseGiftFl);
  }
}
