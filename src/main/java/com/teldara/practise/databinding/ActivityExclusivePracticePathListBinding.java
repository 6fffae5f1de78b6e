/*
 * Gives typed access to the exclusive practice path list layout, which consists only of a
 * FragmentContainerView; the root and exclusivePracticePathListFcv point to that one view. Both
 * inflate overloads end in bind, which does no id lookups, only a null check and a cast.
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

public final class ActivityExclusivePracticePathListBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView exclusivePracticePathListFcv;

  private ActivityExclusivePracticePathListBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView exclusivePracticePathListFcv) {
    this.rootView = rootView;
    this.exclusivePracticePathListFcv = exclusivePracticePathListFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusivePracticePathListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusivePracticePathListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned; attaching happens below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exclusive_practice_path_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusivePracticePathListBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView exclusivePracticePathListFcv = (FragmentContainerView) rootView;

    // Both constructor arguments are the same object.
    return new ActivityExclusivePracticePathListBinding((FragmentContainerView) rootView,
        exclusivePracticePathListFcv);
  }
}
