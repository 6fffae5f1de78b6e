/*
 * Wraps the item_hsk_promote_tab layout, a FrameLayout root holding a second FrameLayout,
 * flPromoteTab, and a name TextView. inflate creates the tree and hands it to bind, which resolves
 * both children by id and returns them, throwing with the name of the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemHskPromoteTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root, distinct from rootView even though both are FrameLayouts, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final FrameLayout flPromoteTab;

  @NonNull
  public final TextView tvName;

  private ItemHskPromoteTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPromoteTab, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flPromoteTab = flPromoteTab;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHskPromoteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHskPromoteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with layout params that fit the parent but is attached only by the addView
    // that follows.
    View root = inflater.inflate(R.layout.item_hsk_promote_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHskPromoteTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_promote_tab;
      FrameLayout flPromoteTab = ViewBindings.findChildViewById(rootView, id);
      if (flPromoteTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout.
      return new ItemHskPromoteTabBinding((FrameLayout) rootView, flPromoteTab, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
