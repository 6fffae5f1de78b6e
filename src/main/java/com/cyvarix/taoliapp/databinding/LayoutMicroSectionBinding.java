/*
 * Gives typed access to the layout_micro_section layout, whose RelativeLayout root holds an
 * ImageView and a RecyclerView. inflate builds the tree and calls bind. bind finds both children
 * by id; if either is missing, it throws and names the first one absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutMicroSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPandaIcon;

  /**
   * The binding exposes this RecyclerView without an adapter. Items appear only after the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutMicroSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPandaIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivPandaIcon = ivPandaIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicroSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicroSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the RelativeLayout as the returned view. Attachment,
    // if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_micro_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicroSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_panda_icon;
      ImageView ivPandaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPandaIcon == null) {
        break missingId;
      }

      // Reached only when iv_panda_icon was found. If that view is missing, recycler_view is never
      // looked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the XML root to be a RelativeLayout.
      return new LayoutMicroSectionBinding((RelativeLayout) rootView, ivPandaIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
