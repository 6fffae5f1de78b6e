/*
 * Binds fragment_lazy, whose root FrameLayout is itself the lazyFragmentRootFl view, so no child
 * lookup is done. The inflate overloads delegate to bind, which only checks the root for null and
 * casts it.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcodex.R;

public final class FragmentLazyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lazyFragmentRootFl;

  private FragmentLazyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lazyFragmentRootFl) {
    this.rootView = rootView;
    this.lazyFragmentRootFl = lazyFragmentRootFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the lazyFragmentRootFl view, so getRoot and this field return the same
    // FrameLayout; a root of another type throws ClassCastException.
    FrameLayout lazyFragmentRootFl = (FrameLayout) rootView;

    return new FragmentLazyBinding((FrameLayout) rootView, lazyFragmentRootFl);
  }
}
