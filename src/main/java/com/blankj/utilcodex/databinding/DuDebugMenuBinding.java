/*
 * Binds the du_debug_menu layout, whose root is itself a RecyclerView. No child lookup is needed,
 * and the holder's root and list field refer to the same object.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcodex.R;

public final class DuDebugMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView debugMenuRv;

  private DuDebugMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView debugMenuRv) {
    this.rootView = rootView;
    this.debugMenuRv = debugMenuRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.du_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugMenuBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this null check is the only validation besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView view = (RecyclerView) rootView;

    // The same cast view is stored twice, once as the root and once as debugMenuRv.
    return new DuDebugMenuBinding((RecyclerView) rootView, view);
  }
}
