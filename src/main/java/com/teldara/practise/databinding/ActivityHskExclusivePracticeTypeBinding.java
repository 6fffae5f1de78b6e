/*
 * Provides the binding for the HSK exclusive practice type layout, whose only view is a
 * FragmentContainerView used as root and as hskExclusivePracticeTypeFcv. The inflate overloads
 * inflate unattached, attach on request and delegate to bind, which throws on null and otherwise
 * casts the root.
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

public final class ActivityHskExclusivePracticeTypeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView hskExclusivePracticeTypeFcv;

  private ActivityHskExclusivePracticeTypeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView hskExclusivePracticeTypeFcv) {
    this.rootView = rootView;
    this.hskExclusivePracticeTypeFcv = hskExclusivePracticeTypeFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHskExclusivePracticeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHskExclusivePracticeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout root; with attachToParent true,
    // parent must not be null or addView below throws.
    View root = inflater.inflate(R.layout.activity_hsk_exclusive_practice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHskExclusivePracticeTypeBinding bind(@NonNull View rootView) {
    // Guards against null callers that ignore the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView hskExclusivePracticeTypeFcv = (FragmentContainerView) rootView;

    // The constructor receives the same view twice, once as root and once as the container.
    return new ActivityHskExclusivePracticeTypeBinding((FragmentContainerView) rootView,
        hskExclusivePracticeTypeFcv);
  }
}
