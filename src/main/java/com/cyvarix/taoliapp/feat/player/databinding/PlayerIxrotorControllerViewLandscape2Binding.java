/*
 * Binding for a layout that exposes no child views, only a root. inflate adds the layout's views
 * into the given parent and then binds that parent, so getRoot returns the parent container, not a
 * view created from the layout.
 */
package com.cyvarix.taoliapp.feat.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.feat.player.R;

public final class PlayerIxrotorControllerViewLandscape2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PlayerIxrotorControllerViewLandscape2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIxrotorControllerViewLandscape2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlayerIxrotorControllerViewLandscape2Binding(rootView);
  }

  @NonNull
  public static PlayerIxrotorControllerViewLandscape2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to parent, which is why
    // bind receives parent itself.
    inflater.inflate(R.layout.player_ixrotor_controller_view_landscape2, parent);
    return bind(parent);
  }
}
