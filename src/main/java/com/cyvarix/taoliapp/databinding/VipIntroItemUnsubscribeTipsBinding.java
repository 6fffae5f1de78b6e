/*
 * Binds the unsubscribe-tips item layout: inflate builds a FrameLayout-rooted tree, and bind finds
 * the oralVipCancelTips text and returns it together with the root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemUnsubscribeTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView oralVipCancelTips;

  @NonNull
  public final FrameLayout oralVipContainer;

  private VipIntroItemUnsubscribeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView oralVipCancelTips, @NonNull FrameLayout oralVipContainer) {
    this.rootView = rootView;
    this.oralVipCancelTips = oralVipCancelTips;
    this.oralVipContainer = oralVipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemUnsubscribeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemUnsubscribeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_intro_item_unsubscribe_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemUnsubscribeTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oralVipCancelTips;
      TextView oralVipCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (oralVipCancelTips == null) {
        break missingId;
      }

      // The container is the root view itself. ViewBindings.findChildViewById searches only the
      // root's descendants, so the container is taken by casting, not by lookup, and is never
      // checked for absence. Both oralVipContainer and getRoot() return the same object.
      FrameLayout oralVipContainer = (FrameLayout) rootView;

      return new VipIntroItemUnsubscribeTipsBinding((FrameLayout) rootView, oralVipCancelTips,
          oralVipContainer);
    }
    // Only oralVipCancelTips can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
