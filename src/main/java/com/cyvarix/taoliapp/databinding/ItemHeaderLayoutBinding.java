/*
 * Binds the item_header_layout views (bottom_view, header_unlock_time_tv and tv_title) beneath a
 * FrameLayout root into final fields. Both inflate overloads finish by calling bind, which throws
 * on the first view it cannot find. The root doubles as the field fl, so fl and getRoot() are one
 * view.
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

public final class ItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView headerUnlockTimeTv;

  @NonNull
  public final TextView tvTitle;

  private ItemHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull FrameLayout fl, @NonNull TextView headerUnlockTimeTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fl = fl;
    this.headerUnlockTimeTv = headerUnlockTimeTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, and its layout_*
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_layout, parent, false);
    // The view is added by hand after inflating without attaching, so bind receives the inflated
    // root rather than the parent. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // fl is taken from the root by a cast instead of by id, so it cannot be missing. A root that
      // is not a FrameLayout throws a ClassCastException here.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.header_unlock_time_tv;
      TextView headerUnlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerUnlockTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHeaderLayoutBinding((FrameLayout) rootView, bottomView, fl,
          headerUnlockTimeTv, tvTitle);
    }
    // For an absent tv_title this gives com.cyvarix.taoliapp:id/tv_title, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
