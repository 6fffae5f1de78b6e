/*
 * Binds the du_item_empty layout, whose RelativeLayout root exposes no child views, so the holder
 * carries only the root.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcodex.R;

public final class DuItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DuItemEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens next when requested and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.du_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only checks bind performs;
    // a root that is not a RelativeLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DuItemEmptyBinding((RelativeLayout) rootView);
  }
}
