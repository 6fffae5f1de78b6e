/*
 * Wraps the activity_chinese_writing_details layout, whose root is a FragmentContainerView. The
 * inflate overloads inflate the layout and pass it to bind, which does no child lookup and exposes
 * the root a second time as chineseWriteDetailsContainer.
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

public final class ActivityChineseWritingDetailsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final FragmentContainerView chineseWriteDetailsContainer;

  private ActivityChineseWritingDetailsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView chineseWriteDetailsContainer) {
    this.rootView = rootView;
    this.chineseWriteDetailsContainer = chineseWriteDetailsContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseWritingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseWritingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_writing_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseWritingDetailsBinding bind(@NonNull View rootView) {
    // Run-time null check, since the NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    FragmentContainerView chineseWriteDetailsContainer = (FragmentContainerView) rootView;

    return new ActivityChineseWritingDetailsBinding((FragmentContainerView) rootView,
        chineseWriteDetailsContainer);
  }
}
