/*
 * Wraps the course_pinyin_lesson_mock layout, whose LinearLayout root has no bound children, so
 * the holder carries only the root. inflate builds the tree and hands it to bind.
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

public final class CoursePinyinLessonMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CoursePinyinLessonMockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_pinyin_lesson_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinLessonMockBinding bind(@NonNull View rootView) {
    // No children are looked up here, so the only check is this explicit null test on the
    // argument. A non-null root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CoursePinyinLessonMockBinding((LinearLayout) rootView);
  }
}
