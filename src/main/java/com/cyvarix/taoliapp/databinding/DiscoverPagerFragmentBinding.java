/*
 * Holds the views of the discover_pager_fragment layout: a ViewPager2, a TabLayout and a
 * background ImageView under a ConstraintLayout root. inflate builds the layout, and bind looks up
 * each id in turn, returning a holder only when all three exist and otherwise throwing a
 * NullPointerException that names the first missing id. The holder only exposes the views and does
 * not link the pager to the tabs.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvarix.taoliapp.R;

public final class DiscoverPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 discoverPager;

  @NonNull
  public final TabLayout discoverPagerTabs;

  @NonNull
  public final ImageView ivBg;

  private DiscoverPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 discoverPager, @NonNull TabLayout discoverPagerTabs,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.discoverPager = discoverPager;
    this.discoverPagerTabs = discoverPagerTabs;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no container to resolve its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.discover_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If discoverPagerTabs is missing, id stays at R.id.discoverPagerTabs and iv_bg is not
    // searched.
    missingId: {
      id = R.id.discoverPager;
      ViewPager2 discoverPager = ViewBindings.findChildViewById(rootView, id);
      if (discoverPager == null) {
        break missingId;
      }

      id = R.id.discoverPagerTabs;
      TabLayout discoverPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (discoverPagerTabs == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DiscoverPagerFragmentBinding((ConstraintLayout) rootView, discoverPager,
          discoverPagerTabs, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
