/*
 * Inflates the space-holder layout or wraps an already inflated root, and exposes that one
 * FrameLayout both as the root and as spaceFl.
 */
package com.cyvarix.taoliapp.fx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.common.R;

/**
 * Binding of item_normal_space_holder: the root FrameLayout is the space whose height the holder sets.
 */
public final class ItemNormalSpaceHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The very object that getRoot returns, so setting its height resizes the whole item.
   */
  @NonNull
  public final FrameLayout spaceFl;

  private ItemNormalSpaceHolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout spaceFl) {
    this.rootView = rootView;
    this.spaceFl = spaceFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalSpaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params until it is added somewhere, so a height set
    // through spaceFl needs params first.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalSpaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent asks for it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_normal_space_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalSpaceHolderBinding bind(@NonNull View rootView) {
    // No child lookup is needed: the root is the space itself, and the cast throws
    // ClassCastException for a root of any other type.
    FrameLayout spaceFl = (FrameLayout) rootView;
    return new ItemNormalSpaceHolderBinding((FrameLayout) rootView, spaceFl);
  }
}
