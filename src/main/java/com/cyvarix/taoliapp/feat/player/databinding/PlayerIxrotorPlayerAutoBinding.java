/*
 * Binds a layout whose views are added straight into a parent supplied by the caller, and keeps
 * the cover ImageView and the TextureView found there. inflate attaches the layout to that parent
 * and then runs bind on the parent itself, so the binding's root is the parent. bind throws
 * NullPointerException naming the first child it cannot find.
 */
package com.cyvarix.taoliapp.feat.player.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.player.R;

public final class PlayerIxrotorPlayerAutoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextureView textureView;

  private PlayerIxrotorPlayerAutoBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIxrotorPlayerAutoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, because this layout can only be inflated into an existing
    // container. No inflate form without a parent exists here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become descendants of
    // parent. The returned view, which is parent itself, is not needed.
    inflater.inflate(R.layout.player_ixrotor_player_auto, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerIxrotorPlayerAutoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any view class may serve as the root.
      return new PlayerIxrotorPlayerAutoBinding(rootView, ivCover, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
