/*
 * Wraps the user_login_qrcode_success layout, whose LinearLayout root is the only view exposed; no
 * child views are looked up.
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

public final class UserLoginQrcodeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserLoginQrcodeSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginQrcodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginQrcodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login_qrcode_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the inflated root, never the parent.
    return bind(root);
  }

  @NonNull
  public static UserLoginQrcodeSuccessBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only check is on the root itself, and the message names the
    // parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new UserLoginQrcodeSuccessBinding((LinearLayout) rootView);
  }
}
