/*
 * Binds the activity_lesson_list layout, whose root is itself the FragmentContainerView exposed as
 * lessonListFcv, so getRoot and that field return the same object. inflate builds the layout and
 * hands the root to bind, which does no child lookups; it only rejects a null root and casts it to
 * the expected type.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityLessonListBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView lessonListFcv;

  private ActivityLessonListBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView lessonListFcv) {
    this.rootView = rootView;
    this.lessonListFcv = lessonListFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that bind always receives the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonListBinding bind(@NonNull View rootView) {
    // Explicit check, because the non-null annotation is not enforced at run time; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view was inflated from a layout whose root is a different
    // type.
    FragmentContainerView lessonListFcv = (FragmentContainerView) rootView;

    return new ActivityLessonListBinding((FragmentContainerView) rootView, lessonListFcv);
  }
}
