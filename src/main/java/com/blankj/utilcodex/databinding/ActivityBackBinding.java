/*
 * Holds typed references to the views of the activity_back layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id and, if one is absent, throws with that id's resource name.
 * The constructor is private and only bind calls it, after every lookup has returned a view.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("ALL")
public final class ActivityBackBinding implements ViewBinding {
  /**
   * Same object as baseBackRootLayout; it is kept separately to serve getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout baseBackAppBarLayout;

  @NonNull
  public final FrameLayout baseBackContainerView;

  @NonNull
  public final NestedScrollView baseBackNsv;

  @NonNull
  public final CoordinatorLayout baseBackRootLayout;

  @NonNull
  public final Toolbar baseBackToolbar;

  private ActivityBackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout baseBackAppBarLayout, @NonNull FrameLayout baseBackContainerView,
      @NonNull NestedScrollView baseBackNsv, @NonNull CoordinatorLayout baseBackRootLayout,
      @NonNull Toolbar baseBackToolbar) {
    this.rootView = rootView;
    this.baseBackAppBarLayout = baseBackAppBarLayout;
    this.baseBackContainerView = baseBackContainerView;
    this.baseBackNsv = baseBackNsv;
    this.baseBackRootLayout = baseBackRootLayout;
    this.baseBackToolbar = baseBackToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. parent only resolves layout params, and attaching
    // happens below, so the same root is returned either way. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseBackAppBarLayout;
      AppBarLayout baseBackAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseBackAppBarLayout == null) {
        break missingId;
      }

      id = R.id.baseBackContainerView;
      FrameLayout baseBackContainerView = ViewBindings.findChildViewById(rootView, id);
      if (baseBackContainerView == null) {
        break missingId;
      }

      id = R.id.baseBackNsv;
      NestedScrollView baseBackNsv = ViewBindings.findChildViewById(rootView, id);
      if (baseBackNsv == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup is made. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout baseBackRootLayout = (CoordinatorLayout) rootView;

      id = R.id.baseBackToolbar;
      Toolbar baseBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseBackToolbar == null) {
        break missingId;
      }

      return new ActivityBackBinding((CoordinatorLayout) rootView, baseBackAppBarLayout,
          baseBackContainerView, baseBackNsv, baseBackRootLayout, baseBackToolbar);
    }
    // Reached only through break, with id holding the first lookup that returned null. For
    // example, a missing toolbar leaves id at R.id.baseBackToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
