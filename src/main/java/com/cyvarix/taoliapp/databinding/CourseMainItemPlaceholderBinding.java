/*
 * Wraps course_main_item_placeholder but binds no child views, so the binding carries only the
 * root. inflate builds that root and bind wraps it without any lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class CourseMainItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CourseMainItemPlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, attached only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_main_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemPlaceholderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException labeled "rootView" instead of a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted because getRoot returns plain View; unlike the other item
    // bindings, there is no cast that can fail.
    return new CourseMainItemPlaceholderBinding(rootView);
  }
}
