/*
 * Binds the course_main_item_composite_level layout, whose root is itself a TextView, so bind
 * needs no child lookup and cannot report a missing id. The binding exposes that one view twice,
 * through getRoot and through tvCategoryName.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class CourseMainItemCompositeLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryName;

  private CourseMainItemCompositeLevelBinding(@NonNull TextView rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainItemCompositeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemCompositeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.course_main_item_composite_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemCompositeLevelBinding bind(@NonNull View rootView) {
    // The cast below would accept null and yield a binding with null fields, so this explicit
    // check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCategoryName is the same object as the root, not a child; a root that is not a TextView
    // throws ClassCastException here.
    TextView tvCategoryName = (TextView) rootView;

    return new CourseMainItemCompositeLevelBinding((TextView) rootView, tvCategoryName);
  }
}
