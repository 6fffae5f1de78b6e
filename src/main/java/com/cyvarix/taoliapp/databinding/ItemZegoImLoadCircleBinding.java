/*
 * Holds the two views of the item_zego_im_load_circle layout, a FrameLayout and a
 * LottieAnimationView under a ConstraintLayout root. inflate hands the new tree to bind, which
 * requires both children and throws naming the first absent one. The returned instance keeps them
 * in fixed fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemZegoImLoadCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadCircleFl;

  @NonNull
  public final LottieAnimationView loadCircleLav;

  private ItemZegoImLoadCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadCircleFl, @NonNull LottieAnimationView loadCircleLav) {
    this.rootView = rootView;
    this.loadCircleFl = loadCircleFl;
    this.loadCircleLav = loadCircleLav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZegoImLoadCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZegoImLoadCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zego_im_load_circle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZegoImLoadCircleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.loadCircleFl;
      FrameLayout loadCircleFl = ViewBindings.findChildViewById(rootView, id);
      if (loadCircleFl == null) {
        break missingId;
      }

      id = R.id.loadCircleLav;
      LottieAnimationView loadCircleLav = ViewBindings.findChildViewById(rootView, id);
      if (loadCircleLav == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemZegoImLoadCircleBinding((ConstraintLayout) rootView, loadCircleFl,
          loadCircleLav);
    }
    // When loadCircleFl is present but loadCircleLav is absent, id holds R.id.loadCircleLav and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
