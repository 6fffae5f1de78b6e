/*
 * Inflates the empty-row layout or wraps an already inflated root, and holds that root
 * LinearLayout as its one view.
 */
package com.cyvarix.taoliapp.fx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.common.R;

/**
 * Binding of item_normal_empty, the empty-state row of a list: it finds no views.
 */
public final class ItemNormalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNormalEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so that the root gets the parent's layout
    // params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_normal_empty, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalEmptyBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view is not a LinearLayout, for example the root
    // of another layout.
    return new ItemNormalEmptyBinding((LinearLayout) rootView);
  }
}
