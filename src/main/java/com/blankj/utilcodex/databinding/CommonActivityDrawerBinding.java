/*
 * Binds the common_activity_drawer layout, rooted at a DrawerLayout, to typed fields for its
 * content container and navigation view. inflate creates the view tree and hands it to bind. bind
 * resolves the two required children in order and throws NullPointerException naming the first one
 * not found.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.google.android.material.navigation.NavigationView;

@SuppressWarnings("ALL")
public final class CommonActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout baseDrawerContainerView;

  @NonNull
  public final NavigationView baseDrawerNavView;

  @NonNull
  public final DrawerLayout baseDrawerRootLayout;

  private CommonActivityDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout baseDrawerContainerView, @NonNull NavigationView baseDrawerNavView,
      @NonNull DrawerLayout baseDrawerRootLayout) {
    this.rootView = rootView;
    this.baseDrawerContainerView = baseDrawerContainerView;
    this.baseDrawerNavView = baseDrawerNavView;
    this.baseDrawerRootLayout = baseDrawerRootLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run container first, then navigation view, so when both are absent the error names
    // baseDrawerContainerView.
    missingId: {
      id = R.id.baseDrawerContainerView;
      FrameLayout baseDrawerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (baseDrawerContainerView == null) {
        break missingId;
      }

      id = R.id.baseDrawerNavView;
      NavigationView baseDrawerNavView = ViewBindings.findChildViewById(rootView, id);
      if (baseDrawerNavView == null) {
        break missingId;
      }

      // The root doubles as baseDrawerRootLayout, so it must itself be a DrawerLayout or the cast
      // throws.
      DrawerLayout baseDrawerRootLayout = (DrawerLayout) rootView;

      return new CommonActivityDrawerBinding((DrawerLayout) rootView, baseDrawerContainerView,
          baseDrawerNavView, baseDrawerRootLayout);
    }
    // Reached only by breaking out of the block above, with id left at the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
