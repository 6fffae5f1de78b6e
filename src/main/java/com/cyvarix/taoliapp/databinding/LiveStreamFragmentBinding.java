/*
 * Binds the live_stream_fragment layout, whose root is a SmartRefreshLayout, and nests a
 * DiscoverPagerItemLiveBinding for the included live item. inflate builds the tree and calls bind.
 * bind walks the children in field order. The included view is found by its include ID and then
 * bound by the nested binding's own bind. The root doubles as refreshLayout, so that field and
 * getRoot refer to the same view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;

public final class LiveStreamFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollableView clRoot;

  /** 对应正在直播的布局 */
  @NonNull
  public final DiscoverPagerItemLiveBinding includeItemLive;

  @NonNull
  public final ImageView ivMessage;

  /** 刷新控件 */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** 回看列表 */
  @NonNull
  public final RecyclerView rvReplay;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final View viewSpaceReplay;

  /**
   * Receives the root twice, as rootView and as refreshLayout, plus an already-built nested
   * binding rather than a raw view.
   */
  private LiveStreamFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollableView clRoot, @NonNull DiscoverPagerItemLiveBinding includeItemLive,
      @NonNull ImageView ivMessage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvReplay, @NonNull TextView tvExplain, @NonNull View viewSpaceReplay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.includeItemLive = includeItemLive;
    this.ivMessage = ivMessage;
    this.refreshLayout = refreshLayout;
    this.rvReplay = rvReplay;
    this.tvExplain = tvExplain;
    this.viewSpaceReplay = viewSpaceReplay;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_stream_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that returns null breaks out with id naming the missing view; for example, an
      // absent iv_message leaves id at R.id.iv_message.
      id = R.id.cl_root;
      NestedScrollableView clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.include_item_live;
      // Finds the included layout's root under its include ID, which must be present before the
      // nested binding can be made.
      View includeItemLive = ViewBindings.findChildViewById(rootView, id);
      if (includeItemLive == null) {
        break missingId;
      }
      // The nested bind runs inside this block without a try. Any exception it throws leaves this
      // method unchanged, and it is not turned into this layout's missing-view error.
      DiscoverPagerItemLiveBinding binding_includeItemLive = DiscoverPagerItemLiveBinding.bind(includeItemLive);

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused as refreshLayout. Because this comes after the
      // first three lookups, a missing cl_root, include_item_live or iv_message is reported before
      // a wrong root type would be.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_replay;
      RecyclerView rvReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvReplay == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.view_space_replay;
      View viewSpaceReplay = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceReplay == null) {
        break missingId;
      }

      // Casts the root again for rootView, so getRoot and refreshLayout return the identical
      // SmartRefreshLayout.
      return new LiveStreamFragmentBinding((SmartRefreshLayout) rootView, clRoot,
          binding_includeItemLive, ivMessage, refreshLayout, rvReplay, tvExplain, viewSpaceReplay);
    }
    // Runs only after a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
