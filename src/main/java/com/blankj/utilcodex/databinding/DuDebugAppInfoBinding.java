/*
 * Binds the du_debug_app_info layout, whose root is a RecyclerView with no children to look up.
 * bind casts that root once and uses it as both getRoot's result and appInfoRv, so the two always
 * point to the same view.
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

public final class DuDebugAppInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView appInfoRv;

  private DuDebugAppInfoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView appInfoRv) {
    this.rootView = rootView;
    this.appInfoRv = appInfoRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. Attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.du_debug_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugAppInfoBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation: a null view throws NullPointerException with the
    // message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView throws ClassCastException here.
    RecyclerView appInfoRv = (RecyclerView) rootView;

    return new DuDebugAppInfoBinding((RecyclerView) rootView, appInfoRv);
  }
}
