/*
 * Wraps the activity_week_homework layout, whose root is itself a FragmentContainerView, exposed
 * both as the root and as homeworkFcv. Both inflate overloads end in bind, which casts the root
 * rather than searching its children, so no missing-view check is needed.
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

/** {@link ViewBinding} for {@code activity_week_homework.xml}。 */
public final class ActivityWeekHomeworkBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, because bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  public final FragmentContainerView homeworkFcv;

  private ActivityWeekHomeworkBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView homeworkFcv) {
    this.rootView = rootView;
    this.homeworkFcv = homeworkFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_week_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekHomeworkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView homeworkFcv = (FragmentContainerView) rootView;

    return new ActivityWeekHomeworkBinding((FragmentContainerView) rootView, homeworkFcv);
  }
}
