/*
 * Binds the stateful_layout_error_no_network_top layout, a LinearLayout root exposing the TextView
 * tv_refresh_btn. inflate creates the root detached, adds it to parent when attachToParent is
 * true, then calls bind on the root. bind finds tv_refresh_btn or throws a NullPointerException
 * whose message gives that id's resource name.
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

public final class StatefulLayoutErrorNoNetworkTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefreshBtn;

  private StatefulLayoutErrorNoNetworkTopBinding(@NonNull LinearLayout rootView,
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
  public static StatefulLayoutErrorNoNetworkTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that belongs to no parent and got no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutErrorNoNetworkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that bind is handed the root it just created.
    View root = inflater.inflate(R.layout.stateful_layout_error_no_network_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutErrorNoNetworkTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.tv_refresh_btn;
      TextView tvRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshBtn == null) {
        break missingId;
      }

      // The cast means the root element of the layout must be a LinearLayout.
      return new StatefulLayoutErrorNoNetworkTopBinding((LinearLayout) rootView, tvRefreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
