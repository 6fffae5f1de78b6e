/*
 * Binds the share_item_platform layout, exposing its icon, selection image and text label as typed
 * fields. The inflate methods delegate to bind, which resolves the three children in order and
 * refuses to build the binding if any is absent. The root must be a ConstraintLayout.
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

@SuppressWarnings("ALL")
public final class ShareItemPlatformBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final ImageView platformSelect;

  @NonNull
  public final TextView platformText;

  /**
   * Reached only from bind, after all three views are confirmed non-null.
   */
  private ShareItemPlatformBinding(@NonNull ConstraintLayout rootView,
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
  public static ShareItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, because attachment is done manually below. The
    // three-argument form with attachToParent false therefore returns an unattached root.
    View root = inflater.inflate(R.layout.share_item_platform, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemPlatformBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id keeps the last attempted ID when a break occurs. If platformIcon and platformText are
    // both absent, only platformIcon is reported.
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

      // Reached only when all three lookups succeeded. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ShareItemPlatformBinding((ConstraintLayout) rootView, platformIcon, platformSelect,
          platformText);
    }
    // The numeric ID becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
