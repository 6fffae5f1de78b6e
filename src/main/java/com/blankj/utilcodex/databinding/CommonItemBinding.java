/*
 * Wraps the common_item layout in a typed ViewBinding; the layout's root is itself a RecyclerView.
 * Both inflate overloads end in bind. bind casts the root view once and stores it as both the root
 * and the list field, so getRoot and commonItemRv return the same object.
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

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView commonItemRv;

  private CommonItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView commonItemRv) {
    this.rootView = rootView;
    this.commonItemRv = commonItemRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself instead of searching its children. A root of any other type throws
    // ClassCastException.
    RecyclerView commonItemRv = (RecyclerView) rootView;

    return new CommonItemBinding((RecyclerView) rootView, commonItemRv);
  }
}
