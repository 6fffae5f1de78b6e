/*
 * Binds the discover_item_banner layout, whose root is itself an IndependentRecyclerView, so no
 * child lookup is done. bind checks rootView for null and casts it, after which rootView and
 * discoverBanners refer to the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;

public final class DiscoverItemBannerBinding implements ViewBinding {
  @NonNull
  private final IndependentRecyclerView rootView;

  @NonNull
  public final IndependentRecyclerView discoverBanners;

  private DiscoverItemBannerBinding(@NonNull IndependentRecyclerView rootView,
      @NonNull IndependentRecyclerView discoverBanners) {
    this.rootView = rootView;
    this.discoverBanners = discoverBanners;
  }

  @Override
  @NonNull
  public IndependentRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemBannerBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the banner list itself; a root of any other type throws ClassCastException
    // here.
    IndependentRecyclerView discoverBanners = (IndependentRecyclerView) rootView;

    return new DiscoverItemBannerBinding((IndependentRecyclerView) rootView, discoverBanners);
  }
}
