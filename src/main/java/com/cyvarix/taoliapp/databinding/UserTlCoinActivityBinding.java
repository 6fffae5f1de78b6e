/*
 * Keeps typed references to the views of the user_tl_coin_activity layout so callers need no
 * findViewById. inflate builds the tree unattached, adds it to the parent only on request, then
 * hands the root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The root ConstraintLayout is stored twice, as
 * rootView for getRoot and as the public clRoot, and the header include is wrapped in its own
 * UserCoinDetailItemHeaderBinding.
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
import androidx.viewpager2.widget.ViewPager2;
import com.cyvarix.taoliapp.R;
import com.google.android.material.tabs.TabLayout;

public final class UserTlCoinActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UserCoinDetailItemHeaderBinding itemHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private UserTlCoinActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull UserCoinDetailItemHeaderBinding itemHeader, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.itemHeader = itemHeader;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTlCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTlCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent's LayoutParams shape the root while the call
    // still returns the root rather than the parent; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_tl_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTlCoinActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.item_header;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      UserCoinDetailItemHeaderBinding binding_itemHeader = UserCoinDetailItemHeaderBinding.bind(itemHeader);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new UserTlCoinActivityBinding((ConstraintLayout) rootView, clRoot, binding_itemHeader, tabLayout, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
