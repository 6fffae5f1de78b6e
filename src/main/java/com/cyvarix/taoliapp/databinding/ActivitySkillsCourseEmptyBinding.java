/*
 * Wraps the activity_skills_course_empty layout, whose root is a LinearLayout. It exposes no child
 * views, so getRoot is its only accessor. inflate builds the layout and passes its root to bind,
 * which only rejects null and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivitySkillsCourseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySkillsCourseEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_skills_course_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsCourseEmptyBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivitySkillsCourseEmptyBinding((LinearLayout) rootView);
  }
}
