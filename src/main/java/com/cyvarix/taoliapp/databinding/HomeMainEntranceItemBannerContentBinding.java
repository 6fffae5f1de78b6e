/*
 * Binds the home_main_entrance_item_banner_content layout, whose ConstraintLayout root must
 * contain one ShapeableImageView with id banner, exposed through the banner field. Inflating
 * builds the tree and hands it to bind, which either constructs the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemBannerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  private HomeMainEntranceItemBannerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the decision stays with attachToParent; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.home_main_entrance_item_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemBannerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // Looks among rootView's children; a match of another class throws ClassCastException on
      // assignment.
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new HomeMainEntranceItemBannerContentBinding((ConstraintLayout) rootView, banner);
    }
    // The resource name, of the form package:id/banner, is the only detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
