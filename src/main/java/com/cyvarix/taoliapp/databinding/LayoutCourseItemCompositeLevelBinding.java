/*
 * Wraps the composite level item, whose layout root is itself a single TextView. No child lookup
 * is needed, and the same view is exposed twice, through getRoot and as tvCategoryName. inflate
 * creates it from R.layout.layout_course_item_composite_level and passes it to bind.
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

public final class LayoutCourseItemCompositeLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryName;

  private LayoutCourseItemCompositeLevelBinding(@NonNull TextView rootView,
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
  public static LayoutCourseItemCompositeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemCompositeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_item_composite_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemCompositeLevelBinding bind(@NonNull View rootView) {
    // @NonNull is an annotation only and is not checked at run time, so a null argument is
    // rejected explicitly with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a TextView. Both fields then
    // hold this one object, so changing tvCategoryName changes the root.
    TextView tvCategoryName = (TextView) rootView;

    return new LayoutCourseItemCompositeLevelBinding((TextView) rootView, tvCategoryName);
  }
}
