/*
 * Binds the live-detail screen layout, whose root is a NestedScrollableView, to typed references
 * for its banner, fold and replay controls, two RecyclerViews and several labels. Either inflate
 * method produces the view tree and passes it to bind. bind first takes the root itself as clRoot,
 * then searches for eleven children in a fixed order. It throws at the first child it cannot find,
 * so a returned binding has every field non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;

public final class LiveDetailActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableView rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than by
   * searching.
   */
  @NonNull
  public final NestedScrollableView clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final RelativeLayout rlReplay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvReplay;

  @NonNull
  public final ShapeableImageView sivBanner;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveReplay;

  @NonNull
  public final TextView tvMore;

  /**
   * Receives the root twice, once as rootView and once as clRoot; bind passes the same instance
   * for both.
   */
  private LiveDetailActivityBinding(@NonNull NestedScrollableView rootView,
      @NonNull NestedScrollableView clRoot, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowMore, @NonNull LinearLayout llFold,
      @NonNull RelativeLayout rlReplay, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvReplay, @NonNull ShapeableImageView sivBanner,
      @NonNull TextView tvFold, @NonNull TextView tvLive, @NonNull TextView tvLiveReplay,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.ivArrowMore = ivArrowMore;
    this.llFold = llFold;
    this.rlReplay = rlReplay;
    this.rvList = rvList;
    this.rvReplay = rvReplay;
    this.sivBanner = sivBanner;
    this.tvFold = tvFold;
    this.tvLive = tvLive;
    this.tvLiveReplay = tvLiveReplay;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollableView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent only supplies layout parameters; when attaching is
    // requested, the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of another type fails with
      // ClassCastException before any missing-view check can report. id is still unassigned at
      // this point, and nothing here can reach the error path below.
      NestedScrollableView clRoot = (NestedScrollableView) rootView;

      // From here on, each lookup assigns id first, so after a break it holds the first id among
      // the eleven that was not found.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.rl_replay;
      RelativeLayout rlReplay = ViewBindings.findChildViewById(rootView, id);
      if (rlReplay == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The two RecyclerViews are separate children and both must be found; this search does not
      // stop at the first RecyclerView.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_replay;
      RecyclerView rvReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvReplay == null) {
        break missingId;
      }

      id = R.id.siv_banner;
      // The result is assigned to a ShapeableImageView, so siv_banner must be that type in the
      // layout or the assignment throws ClassCastException.
      ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
      if (sivBanner == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_live_replay;
      TextView tvLiveReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveReplay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast again for rootView; because clRoot came from the same cast, both fields
      // point at one view.
      return new LiveDetailActivityBinding((NestedScrollableView) rootView, clRoot, ivArrow,
          ivArrowMore, llFold, rlReplay, rvList, rvReplay, sivBanner, tvFold, tvLive, tvLiveReplay,
          tvMore);
    }
    // For example, if tv_live is missing, the eight earlier lookups succeed, id still holds
    // tv_live, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
