/*
 * Wraps the overlay layout, whose root is itself a BalloonAnchorOverlayView with no required
 * children. bind therefore only casts the root and needs no id lookups, and rootView and
 * balloonOverlayView are the same object.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.widget.R;
import com.cyvarix.taoliapp.fx.widget.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonLayoutOverlayBinding implements ViewBinding {
  @NonNull
  private final BalloonAnchorOverlayView rootView;

  @NonNull
  public final BalloonAnchorOverlayView balloonOverlayView;

  private BalloonLayoutOverlayBinding(@NonNull BalloonAnchorOverlayView rootView,
      @NonNull BalloonAnchorOverlayView balloonOverlayView) {
    this.rootView = rootView;
    this.balloonOverlayView = balloonOverlayView;
  }

  @Override
  @NonNull
  public BalloonAnchorOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent. The
    // manual addView below keeps the returned root the layout's own view.
    View root = inflater.inflate(R.layout.balloon_layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonLayoutOverlayBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error in Java, so this check is what stops a null root from
    // being stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BalloonAnchorOverlayView balloonOverlayView = (BalloonAnchorOverlayView) rootView;

    return new BalloonLayoutOverlayBinding((BalloonAnchorOverlayView) rootView, balloonOverlayView);
  }
}
