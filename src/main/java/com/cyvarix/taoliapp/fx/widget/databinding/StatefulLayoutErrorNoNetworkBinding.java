/*
 * Binds the stateful_layout_error_no_network layout, a LinearLayout root with one required
 * TextView, tv_refresh_btn. inflate builds the root without attaching it, adds it to parent when
 * asked, and binds the root. bind throws a NullPointerException carrying the resource name of
 * tv_refresh_btn when that child cannot be found beneath the root.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;

public final class StatefulLayoutErrorNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefreshBtn;

  private StatefulLayoutErrorNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefreshBtn) {
    this.rootView = rootView;
    this.tvRefreshBtn = tvRefreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call so the root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.stateful_layout_error_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutErrorNoNetworkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.tv_refresh_btn;
      TextView tvRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshBtn == null) {
        break missingId;
      }

      return new StatefulLayoutErrorNoNetworkBinding((LinearLayout) rootView, tvRefreshBtn);
    }
    // Only reached after the break, so id holds R.id.tv_refresh_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
