/*
 * Binds the banner_float_entry layout differently from an ordinary layout: its views are inflated
 * straight into a parent the caller supplies, and that parent becomes the binding's root. bind
 * then finds the close icon, frame, constraint Group, image and banner container among the
 * parent's descendants, throwing with the name of the first one missing. Because the root is
 * whatever parent was passed, getRoot returns a plain View rather than a layout type.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class BannerFloatEntryBinding implements ViewBinding {
  /**
   * After inflate, this refers to the caller's parent, not to a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bannerFloatEntryClose;

  @NonNull
  public final FrameLayout bannerFloatEntryFl;

  /**
   * A ConstraintLayout Group, which sets visibility for all the views it references together.
   */
  @NonNull
  public final Group bannerFloatEntryGroup;

  @NonNull
  public final ShapeableImageView bannerFloatEntryImg;

  @NonNull
  public final ConstraintLayout flBannerContainer;

  private BannerFloatEntryBinding(@NonNull View rootView, @NonNull ImageView bannerFloatEntryClose,
      @NonNull FrameLayout bannerFloatEntryFl, @NonNull Group bannerFloatEntryGroup,
      @NonNull ShapeableImageView bannerFloatEntryImg,
      @NonNull ConstraintLayout flBannerContainer) {
    this.rootView = rootView;
    this.bannerFloatEntryClose = bannerFloatEntryClose;
    this.bannerFloatEntryFl = bannerFloatEntryFl;
    this.bannerFloatEntryGroup = bannerFloatEntryGroup;
    this.bannerFloatEntryImg = bannerFloatEntryImg;
    this.flBannerContainer = flBannerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent, because the inflated views have nowhere else to go. The explicit null check
   * backs up the annotation, which is not enforced at runtime.
   */
  @NonNull
  public static BannerFloatEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to it, so bind must
    // search the parent. Calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.banner_float_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerFloatEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerFloatEntryClose;
      ImageView bannerFloatEntryClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerFloatEntryClose == null) {
        break missingId;
      }

      id = R.id.bannerFloatEntryFl;
      FrameLayout bannerFloatEntryFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFloatEntryFl == null) {
        break missingId;
      }

      id = R.id.bannerFloatEntryGroup;
      Group bannerFloatEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerFloatEntryGroup == null) {
        break missingId;
      }

      id = R.id.bannerFloatEntryImg;
      ShapeableImageView bannerFloatEntryImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerFloatEntryImg == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      ConstraintLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any parent type works as the root.
      return new BannerFloatEntryBinding(rootView, bannerFloatEntryClose, bannerFloatEntryFl,
          bannerFloatEntryGroup, bannerFloatEntryImg, flBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
