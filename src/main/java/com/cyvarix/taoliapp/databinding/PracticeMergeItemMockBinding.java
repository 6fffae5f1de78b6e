/*
 * Binds the practice_merge_item_mock layout, whose only referenced view is its LinearLayout root,
 * so the holder carries nothing but that root. inflate creates the layout and passes the root to
 * bind, and getRoot returns it unchanged.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class PracticeMergeItemMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PracticeMergeItemMockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMergeItemMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMergeItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens through addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_merge_item_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMergeItemMockBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PracticeMergeItemMockBinding((LinearLayout) rootView);
  }
}
