/*
 * Binds the discover_pager_video_list_fragment layout, whose ConstraintLayout root holds two
 * RecyclerViews, a SmartRefreshLayout, a StatefulView, an empty-state LinearLayout, an icon, a
 * message and a mask view. inflate creates the root and passes it to bind. bind looks up eight
 * child ids in order and fails on the first missing one with a NullPointerException naming it.
 * clRoot is never looked up; it is the root itself, so clRoot and getRoot() return the same
 * object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

public final class DiscoverPagerVideoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cats;

  /**
   * Always the same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as a plain View, so any view class under the filterMask id satisfies the lookup.
   */
  @NonNull
  public final View filterMask;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final LinearLayout videoListEmptyContainer;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DiscoverPagerVideoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cats, @NonNull ConstraintLayout clRoot, @NonNull View filterMask,
      @NonNull ImageView icon, @NonNull TextView message,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatefulView statefulView,
      @NonNull LinearLayout videoListEmptyContainer, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.cats = cats;
    this.clRoot = clRoot;
    this.filterMask = filterMask;
    this.icon = icon;
    this.message = message;
    this.refreshLayout = refreshLayout;
    this.statefulView = statefulView;
    this.videoListEmptyContainer = videoListEmptyContainer;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPagerVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent supplies only layout params and
    // inflate returns the new root.
    View root = inflater.inflate(R.layout.discover_pager_video_list_fragment, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerVideoListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cats;
      RecyclerView cats = ViewBindings.findChildViewById(rootView, id);
      if (cats == null) {
        break missingId;
      }

      // Taken as the root rather than looked up, since lookups search only below the root. If the
      // root is another type, this cast throws ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.filterMask;
      View filterMask = ViewBindings.findChildViewById(rootView, id);
      if (filterMask == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.videoListEmptyContainer;
      LinearLayout videoListEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object, so rootView and clRoot are
      // identical.
      return new DiscoverPagerVideoListFragmentBinding((ConstraintLayout) rootView, cats, clRoot,
          filterMask, icon, message, refreshLayout, statefulView, videoListEmptyContainer, videoRv);
    }
    // The id left from the failed step is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
