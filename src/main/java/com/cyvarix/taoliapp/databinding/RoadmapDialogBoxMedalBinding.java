/*
 * Holds typed references to the roadmap_dialog_box_medal layout: a FrameLayout root and three
 * required child views. inflate creates the tree and hands its root to bind. bind builds the
 * holder only after all three lookups succeed. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapDialogBoxMedalBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGet;

  /**
   * Private, so a binding can only come from bind once every lookup has found its view.
   */
  private RoadmapDialogBoxMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCoins,
      @NonNull TextView tvCoins, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.tvCoins = tvCoins;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogBoxMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogBoxMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.roadmap_dialog_box_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogBoxMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order iv_coins, tv_coins, tv_get, and the first null ends the block.
    missingId: {
      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      return new RoadmapDialogBoxMedalBinding((FrameLayout) rootView, ivCoins, tvCoins, tvGet);
    }
    // id still holds the failed lookup. For example, if only tv_get is absent, R.id.tv_get is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
