/*
 * Binds the BannerViewPager of the discover banner-pager item, which sits under a constraint
 * layout root. The inflate overloads create the view tree and hand it to bind. bind finds the
 * pager by id and builds the binding, or throws a NullPointerException naming
 * R.id.discoverBannerPager when the pager is not found.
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
import com.zhpan.bannerview.BannerViewPager;

public final class DiscoverItemBannerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager discoverBannerPager;

  private DiscoverItemBannerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager discoverBannerPager) {
    this.rootView = rootView;
    this.discoverBannerPager = discoverBannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the root.
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_item_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemBannerPagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.discoverBannerPager;
      BannerViewPager discoverBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (discoverBannerPager == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws a ClassCastException here rather than the missing-view error.
      return new DiscoverItemBannerPagerBinding((ConstraintLayout) rootView, discoverBannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
