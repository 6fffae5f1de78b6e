/*
 * Wraps the vip_intro_item_header_item_banner layout, a FrameLayout root with one ImageView child.
 * The inflate overloads feed the inflated tree into bind, which finds the ImageView by id and
 * returns the holder. If the layout has no view with that id, bind throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemHeaderItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memberVipHeaderImg;

  private VipIntroItemHeaderItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView memberVipHeaderImg) {
    this.rootView = rootView;
    this.memberVipHeaderImg = memberVipHeaderImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemHeaderItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemHeaderItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added by hand if
    // requested. A null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.vip_intro_item_header_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemHeaderItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberVipHeaderImg;
      ImageView memberVipHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (memberVipHeaderImg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new VipIntroItemHeaderItemBannerBinding((FrameLayout) rootView, memberVipHeaderImg);
    }
    // Reached only through the break, so the message carries the resource name of
    // R.id.memberVipHeaderImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
