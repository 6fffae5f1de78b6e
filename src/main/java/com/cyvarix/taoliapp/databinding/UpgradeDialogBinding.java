/*
 * Binds the upgrade_dialog layout, whose root is a FrameLayout, to nine views found by ID: two
 * ImageViews, a ProgressBar, five TextViews and a plain View. inflate creates the tree and passes
 * it to bind, which is the only caller of the private constructor and calls it only after all nine
 * lookups succeed. Callers therefore get either a binding in which every field is non-null or an
 * exception that names the first absent view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final ImageView icClose;

  /**
   * A platform ProgressBar; the binding sets neither its range nor its value, so the code that
   * uses it must do so.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvNotUpgradeYet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeDes;

  /**
   * Typed as plain View, so only View methods can be used without a cast.
   */
  @NonNull
  public final View upgradeBottomAnchor;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final TextView upgradeTitle;

  /**
   * Stores the references without checks, relying on bind to pass only non-null views.
   */
  private UpgradeDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView icClose,
      @NonNull ProgressBar progressbar, @NonNull TextView tvNotUpgradeYet,
      @NonNull TextView tvProgress, @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeDes,
      @NonNull View upgradeBottomAnchor, @NonNull ImageView upgradeIcon,
      @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.progressbar = progressbar;
    this.tvNotUpgradeYet = tvNotUpgradeYet;
    this.tvProgress = tvProgress;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeDes = tvUpgradeDes;
    this.upgradeBottomAnchor = upgradeBottomAnchor;
    this.upgradeIcon = upgradeIcon;
    this.upgradeTitle = upgradeTitle;
  }

  /**
   * Returns FrameLayout, narrower than the View that ViewBinding declares, so callers can use
   * FrameLayout methods directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // IDs mix snake_case, such as ic_close, with camelCase, such as upgradeBottomAnchor. The
    // lookups stop at the first null, so if tv_progress and upgradeIcon are both absent, id stays
    // R.id.tv_progress.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_not_upgrade_yet;
      TextView tvNotUpgradeYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpgradeYet == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_des;
      TextView tvUpgradeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDes == null) {
        break missingId;
      }

      id = R.id.upgradeBottomAnchor;
      View upgradeBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBottomAnchor == null) {
        break missingId;
      }

      id = R.id.upgradeIcon;
      ImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      id = R.id.upgradeTitle;
      TextView upgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new UpgradeDialogBinding((FrameLayout) rootView, icClose, progressbar, tvNotUpgradeYet,
          tvProgress, tvUpgrade, tvUpgradeDes, upgradeBottomAnchor, upgradeIcon, upgradeTitle);
    }
    // getResourceName gives the package:type/entry form of id, which is the ID set just before the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
