/*
 * Wraps the vip_intro_item_mock_portrait_member layout and exposes only its LinearLayout root,
 * with no child fields. inflate passes the tree to bind, which null-checks it and casts it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemMockPortraitMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VipIntroItemMockPortraitMemberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemMockPortraitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemMockPortraitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.vip_intro_item_mock_portrait_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemMockPortraitMemberBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null view is rejected explicitly with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new VipIntroItemMockPortraitMemberBinding((LinearLayout) rootView);
  }
}
