/*
 * Binds R.layout.collect_video_activity with the same shape as CollectListActivityBinding. The
 * root doubles as clRoot, and bind looks up foot_view, refreshLayout and rv in that order,
 * throwing NullPointerException naming the first that is absent. Instances exist only through
 * bind, so each field is a non-null view of the inflated tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.widget.ReachedFooterView;

public final class CollectVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ReachedFooterView footView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private CollectVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ReachedFooterView footView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.footView = footView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the returned binding rooted
    // at the layout's own top view rather than at parent.
    View root = inflater.inflate(R.layout.collect_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.foot_view;
      ReachedFooterView footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup is generic, and the found view is cast at this assignment, so an element under
      // rv that is not a RecyclerView throws ClassCastException.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new CollectVideoActivityBinding((ConstraintLayout) rootView, clRoot, footView,
          refreshLayout, rv);
    }
    // For example, with foot_view present but refreshLayout absent, id holds R.id.refreshLayout
    // and the message ends with package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
