/*
 * Binds the HSK exclusive practice layout, made of one FragmentContainerView that serves as both
 * root and hskExclusivePracticeFcv. inflate creates the view unattached, adds it to the parent on
 * request and passes it to bind, which checks that it is non-null and casts it twice.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ActivityHskExclusivePracticeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView hskExclusivePracticeFcv;

  private ActivityHskExclusivePracticeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView hskExclusivePracticeFcv) {
    this.rootView = rootView;
    this.hskExclusivePracticeFcv = hskExclusivePracticeFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHskExclusivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHskExclusivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_hsk_exclusive_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHskExclusivePracticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so this field and getRoot() always return one view; a different
    // root type throws ClassCastException.
    FragmentContainerView hskExclusivePracticeFcv = (FragmentContainerView) rootView;

    return new ActivityHskExclusivePracticeBinding((FragmentContainerView) rootView,
        hskExclusivePracticeFcv);
  }
}
