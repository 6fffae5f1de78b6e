/*
 * Binds the fragment_video_list layout, whose root is a SmartRefreshLayout holding a StatefulView
 * and a RecyclerView. The root serves twice: it is both the private rootView returned by getRoot
 * and the public refreshLayout field, so both name one object. inflate builds the tree and hands
 * its root to bind, which requires the two children and throws on the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.StatefulView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Not found by id: bind fills it by casting the root, because findChildViewById searches only
   * the root's descendants and would never return the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final RecyclerView videoRv;

  private FragmentVideoListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatefulView statefulView,
      @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statefulView = statefulView;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters for that parent without
    // adding the view; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class fails with ClassCastException
    // before a missing child could be reported.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail here.
      return new FragmentVideoListBinding((SmartRefreshLayout) rootView, refreshLayout, statefulView,
          videoRv);
    }
    // For example, if statefulView is found but videoRv is not, id holds R.id.videoRv and its full
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
