/*
 * Binds a platform-choice row whose root is a ConstraintLayout and exposes its icon image,
 * selection image and label. inflate builds the view tree and hands it to bind. bind checks the
 * three children in turn and turns the first id not found into its resource name inside a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutItemPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final ImageView platformSelect;

  @NonNull
  public final TextView platformText;

  private LayoutItemPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView platformIcon, @NonNull ImageView platformSelect,
      @NonNull TextView platformText) {
    this.rootView = rootView;
    this.platformIcon = platformIcon;
    this.platformSelect = platformSelect;
    this.platformText = platformText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, and false keeps it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlatformBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // When several children are missing, only the earliest one checked is reported. With
    // platformSelect and platformText both absent, id still holds platformSelect when the block is
    // left.
    missingId: {
      id = R.id.platformIcon;
      ImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformIcon == null) {
        break missingId;
      }

      id = R.id.platformSelect;
      ImageView platformSelect = ViewBindings.findChildViewById(rootView, id);
      if (platformSelect == null) {
        break missingId;
      }

      id = R.id.platformText;
      TextView platformText = ViewBindings.findChildViewById(rootView, id);
      if (platformText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other view type.
      return new LayoutItemPlatformBinding((ConstraintLayout) rootView, platformIcon,
          platformSelect, platformText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
