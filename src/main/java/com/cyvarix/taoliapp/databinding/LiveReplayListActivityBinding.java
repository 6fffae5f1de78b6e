/*
 * Binds the live_replay_list_activity layout, exposing its refresh container, the type selector
 * views, the replay list and the filter views. inflate produces the view tree and defers to bind.
 * bind first treats the root itself as clRoot, then resolves the remaining children by ID in order
 * and throws on the first one that is missing. The field clRoot and the value returned by getRoot
 * refer to one and the same view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class LiveReplayListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** 根部布局 */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Barrier filterBarrier;

  @NonNull
  public final View filterMask;

  @NonNull
  public final ImageView ivType;

  /** 回看列表 */
  @NonNull
  public final RecyclerView rvReplayList;

  /** 可选的分类的选择 */
  @NonNull
  public final RecyclerView rvType;

  /** 刷新控件 */
  @NonNull
  public final SmartRefreshLayout sflReplay;

  @NonNull
  public final TextView tvType;

  /**
   * Both rootView and clRoot receive the same root object from bind; the constructor is private so
   * only bind can supply arguments that were checked.
   */
  private LiveReplayListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Barrier filterBarrier, @NonNull View filterMask,
      @NonNull ImageView ivType, @NonNull RecyclerView rvReplayList, @NonNull RecyclerView rvType,
      @NonNull SmartRefreshLayout sflReplay, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.filterBarrier = filterBarrier;
    this.filterMask = filterMask;
    this.ivType = ivType;
    this.rvReplayList = rvReplayList;
    this.rvType = rvType;
    this.sflReplay = sflReplay;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReplayListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the resulting root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplayListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the view afterwards and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_replay_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReplayListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is not searched for: it is the root view itself. This cast runs before any lookup,
      // so a root that is not a ConstraintLayout fails with ClassCastException before any child is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The Barrier is looked up like any other child view and is required. If it is absent, id
      // stays R.id.filterBarrier and that name is reported.
      id = R.id.filterBarrier;
      Barrier filterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (filterBarrier == null) {
        break missingId;
      }

      id = R.id.filterMask;
      View filterMask = ViewBindings.findChildViewById(rootView, id);
      if (filterMask == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rv_replay_list;
      RecyclerView rvReplayList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplayList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // sfl_replay is a child found by ID, not the root, so the refresh layout sits somewhere
      // below clRoot in the tree.
      id = R.id.sfl_replay;
      SmartRefreshLayout sflReplay = ViewBindings.findChildViewById(rootView, id);
      if (sflReplay == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast a second time here, which is why getRoot and clRoot return the identical
      // object.
      return new LiveReplayListActivityBinding((ConstraintLayout) rootView, clRoot, filterBarrier,
          filterMask, ivType, rvReplayList, rvType, sflReplay, tvType);
    }
    // Only reached by a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
