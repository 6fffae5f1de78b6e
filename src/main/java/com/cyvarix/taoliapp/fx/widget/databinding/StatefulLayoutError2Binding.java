/*
 * Binds the stateful_layout_error2 layout, whose LinearLayout root contains a TextView with id
 * tv_refresh_btn. inflate creates the root detached, adds it to parent when attachToParent is
 * true, and binds the root. bind requires the TextView and throws a NullPointerException naming
 * tv_refresh_btn if it is absent.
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

public final class StatefulLayoutError2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefreshBtn;

  private StatefulLayoutError2Binding(@NonNull LinearLayout rootView,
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
  public static StatefulLayoutError2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutError2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only informs the layout parameters, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.stateful_layout_error2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutError2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.tv_refresh_btn;
      TextView tvRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshBtn == null) {
        break missingId;
      }

      // The root is cast, so bind expects a view whose type is LinearLayout.
      return new StatefulLayoutError2Binding((LinearLayout) rootView, tvRefreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
