/*
 * Binding for the spacer item layout, which exposes only its FrameLayout root. inflate builds it
 * from R.layout.item_base_default_space, and bind null-checks and casts the root, with no child
 * views to look up.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.widget.R;

public final class ItemBaseDefaultSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemBaseDefaultSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseDefaultSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseDefaultSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by addView, so the returned root
    // is always the inflated view.
    View root = inflater.inflate(R.layout.item_base_default_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseDefaultSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    return new ItemBaseDefaultSpaceBinding((FrameLayout) rootView);
  }
}
