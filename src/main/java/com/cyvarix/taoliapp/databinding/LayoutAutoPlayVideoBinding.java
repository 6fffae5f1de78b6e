/*
 * Binds the layout_auto_play_video layout, whose views are inflated straight into a
 * caller-supplied parent that then serves as the binding's root. Only the two-argument inflate
 * exists: it adds the inflated views to parent and binds parent itself, so ivCover and textureView
 * are looked up among parent's descendants.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutAutoPlayVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextureView textureView;

  private LayoutAutoPlayVideoBinding(@NonNull View rootView, @NonNull ImageView ivCover,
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
  public static LayoutAutoPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike the other inflate methods, because the views are attached to
    // it and it becomes the root; null fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_auto_play_video, parent);
    // Binding parent rather than the inflated view means getRoot returns parent, which may hold
    // other children besides this layout's views.
    return bind(parent);
  }

  @NonNull
  public static LayoutAutoPlayVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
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

      // No cast is needed because the root is kept as a plain View.
      return new LayoutAutoPlayVideoBinding(rootView, ivCover, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
