/*
 * Binds the practice_include_bottom_banner layout. inflate creates the view tree, and bind checks
 * for the two required image views before building the binding. The root ConstraintLayout is
 * stored twice, as rootView and as flBannerContainer, so both fields point to the same object.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class PracticeIncludeBottomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from an id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout flBannerContainer;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final RoundedImageView ivFootBanner;

  private PracticeIncludeBottomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBannerContainer, @NonNull ImageView ivBannerClose,
      @NonNull RoundedImageView ivFootBanner) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.ivBannerClose = ivBannerClose;
    this.ivFootBanner = ivFootBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeIncludeBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeIncludeBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout root is returned. parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.practice_include_bottom_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeIncludeBottomBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout flBannerContainer = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first null breaks out with id set to that view's id.
      // For example, if iv_banner_close is absent, iv_foot_banner is never searched.
      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_foot_banner;
      RoundedImageView ivFootBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFootBanner == null) {
        break missingId;
      }

      return new PracticeIncludeBottomBannerBinding((ConstraintLayout) rootView,
          flBannerContainer, ivBannerClose, ivFootBanner);
    }
    // Reached only through a break. Turns the failed id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
