/*
 * Gives typed access to the activity_chinese_writing_list layout, whose root FragmentContainerView
 * is its only bound view. Inflation goes through bind, which performs no child lookup and returns
 * the root as both rootView and chineseWriteContainer.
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

public final class ActivityChineseWritingListBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Identical to rootView, so any change made through one is seen through the other.
   */
  @NonNull
  public final FragmentContainerView chineseWriteContainer;

  private ActivityChineseWritingListBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView chineseWriteContainer) {
    this.rootView = rootView;
    this.chineseWriteContainer = chineseWriteContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseWritingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseWritingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, if given, only supplies layout params; addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.activity_chinese_writing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseWritingListBinding bind(@NonNull View rootView) {
    // Throws with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView chineseWriteContainer = (FragmentContainerView) rootView;

    return new ActivityChineseWritingListBinding((FragmentContainerView) rootView,
        chineseWriteContainer);
  }
}
