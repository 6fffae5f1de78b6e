/*
 * Binds operate_ad_activity for a screen that hosts an IxrotorWebLayout. inflate creates the tree,
 * optionally adds it to a parent, and always passes the tree's root to bind. bind makes one lookup
 * and either returns the binding or throws naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/**
 * Holds operate_ad_activity, whose only required child is a IxrotorWebLayout under a
 * ConstraintLayout root.
 */
public final class OperateAdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IxrotorWebLayout ixrotorWebLayout;

  private OperateAdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxrotorWebLayout ixrotorWebLayout) {
    this.rootView = rootView;
    this.ixrotorWebLayout = ixrotorWebLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateAdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params. Passing false here keeps the
    // returned view as the root that bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.operate_ad_activity, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateAdActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ixrotorWebLayout;
      IxrotorWebLayout ixrotorWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorWebLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. If bind is given some other view type, it fails
      // with ClassCastException after the lookup has already succeeded.
      return new OperateAdActivityBinding((ConstraintLayout) rootView, ixrotorWebLayout);
    }
    // Reached only when ixrotorWebLayout is absent or is not a descendant of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
