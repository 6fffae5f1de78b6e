/*
 * Holds the views of the discover_pager_item_explain layout: an ImageView and a TextView under a
 * LinearLayout root. inflate builds the layout, and bind finds both children by id, returning the
 * holder or throwing a NullPointerException that names the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DiscoverPagerItemExplainBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvExplain;

  private DiscoverPagerItemExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMessage, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPagerItemExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerItemExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_pager_item_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerItemExplainBinding bind(@NonNull View rootView) {
    int id;
    // iv_message is checked before tv_explain, so when both are absent only iv_message is named.
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DiscoverPagerItemExplainBinding((LinearLayout) rootView, ivMessage, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
