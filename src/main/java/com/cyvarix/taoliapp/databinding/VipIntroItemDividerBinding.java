/*
 * Wraps the vip_intro_item_divider layout, a FrameLayout that has no child looked up by id. Its
 * one public field is the root itself under a second name, so bind can fail only on a null view or
 * a root of the wrong type.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout oralVipContainer;

  private VipIntroItemDividerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout oralVipContainer) {
    this.rootView = rootView;
    this.oralVipContainer = oralVipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_intro_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemDividerBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail first, so a null argument is rejected explicitly with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // oralVipContainer and rootView are the same object, so changes made through either act on a
    // single FrameLayout.
    FrameLayout oralVipContainer = (FrameLayout) rootView;

    return new VipIntroItemDividerBinding((FrameLayout) rootView, oralVipContainer);
  }
}
