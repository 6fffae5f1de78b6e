/*
 * Binds activity_home, whose FrameLayout root is both the returned root and the homeContainer
 * field, so bind makes no ID lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeContainer) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params. When attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and reach the
    // constructor, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the home container.
    FrameLayout homeContainer = (FrameLayout) rootView;

    // Throws ClassCastException if the layout's root is not a FrameLayout. After the cast, both
    // fields reference the same object.
    return new ActivityHomeBinding((FrameLayout) rootView, homeContainer);
  }
}
