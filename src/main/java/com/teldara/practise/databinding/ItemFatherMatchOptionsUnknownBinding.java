/*
 * Wraps the FrameLayout root of the item_father_match_options_unknown layout in a typed binding.
 * Both inflate overloads build the view tree and pass it to bind. bind only checks and casts the
 * root, so the binding holds no child views.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ItemFatherMatchOptionsUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFatherMatchOptionsUnknownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherMatchOptionsUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchOptionsUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. The add below attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_father_match_options_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchOptionsUnknownBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a FrameLayout fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFatherMatchOptionsUnknownBinding((FrameLayout) rootView);
  }
}
