/*
 * Binds the home_main_entrance_item_banner_pager layout: a ConstraintLayout root around a single
 * BannerViewPager exposed as bannerPager. The inflate overloads create the tree and delegate to
 * bind, which constructs the binding only when that pager is found and otherwise throws a
 * NullPointerException with its resource name.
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

public final class HomeMainEntranceItemBannerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  private HomeMainEntranceItemBannerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main_entrance_item_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemBannerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerPager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a layout with a different root type
      // throws ClassCastException here.
      return new HomeMainEntranceItemBannerPagerBinding((ConstraintLayout) rootView, bannerPager);
    }
    // Runs only after a break, when id still holds R.id.bannerPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
