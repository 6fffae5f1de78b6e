/*
 * Binds the vip_intro_item_header layout, a ConstraintLayout root that holds a BannerViewPager
 * from the zhpan banner library. The root is also exposed as oralVipContainer. inflate passes the
 * tree to bind, which finds the banner by id and throws an exception naming that id if it is
 * absent.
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

public final class VipIntroItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager memberVipBanner;

  @NonNull
  public final ConstraintLayout oralVipContainer;

  private VipIntroItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager memberVipBanner, @NonNull ConstraintLayout oralVipContainer) {
    this.rootView = rootView;
    this.memberVipBanner = memberVipBanner;
    this.oralVipContainer = oralVipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_intro_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberVipBanner;
      BannerViewPager memberVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (memberVipBanner == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is made and the banner is the only view
      // that can be missing. A root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout oralVipContainer = (ConstraintLayout) rootView;

      return new VipIntroItemHeaderBinding((ConstraintLayout) rootView, memberVipBanner,
          oralVipContainer);
    }
    // Only the banner lookup can break out of the block, so id is R.id.memberVipBanner and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
