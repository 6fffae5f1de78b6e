/*
 * Gives typed access to the eleven named child views of the settings_share_app_activity layout.
 * Either inflate method builds the view tree and hands it to bind, or bind can be called on a tree
 * that already exists. bind resolves each child ID in a fixed order and builds the binding only
 * when all are present, so every public field of an instance is non-null.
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
public final class SettingsShareAppActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout instead
   * of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveAction;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ImageView shareAppAvatar;

  @NonNull
  public final ImageView shareAppBack;

  @NonNull
  public final ImageView shareAppBg;

  @NonNull
  public final TextView shareAppDesc;

  @NonNull
  public final ConstraintLayout shareAppImg;

  @NonNull
  public final TextView shareAppName;

  @NonNull
  public final ImageView shareAppQrcode;

  @NonNull
  public final ImageView shareAppIxrotor;

  @NonNull
  public final TextView shareAppTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private SettingsShareAppActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveAction, @NonNull TextView shareAction,
      @NonNull ImageView shareAppAvatar, @NonNull ImageView shareAppBack,
      @NonNull ImageView shareAppBg, @NonNull TextView shareAppDesc,
      @NonNull ConstraintLayout shareAppImg, @NonNull TextView shareAppName,
      @NonNull ImageView shareAppQrcode, @NonNull ImageView shareAppIxrotor,
      @NonNull TextView shareAppTitle) {
    this.rootView = rootView;
    this.saveAction = saveAction;
    this.shareAction = shareAction;
    this.shareAppAvatar = shareAppAvatar;
    this.shareAppBack = shareAppBack;
    this.shareAppBg = shareAppBg;
    this.shareAppDesc = shareAppDesc;
    this.shareAppImg = shareAppImg;
    this.shareAppName = shareAppName;
    this.shareAppQrcode = shareAppQrcode;
    this.shareAppIxrotor = shareAppIxrotor;
    this.shareAppTitle = shareAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsShareAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsShareAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is always refused here and done below, so root is the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.settings_share_app_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsShareAppActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. For
    // example, if shareAppBg and shareAppQrcode are both absent, the break happens at shareAppBg,
    // and only that ID is reported.
    missingId: {
      id = R.id.saveAction;
      TextView saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.shareAction;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.shareAppAvatar;
      ImageView shareAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shareAppAvatar == null) {
        break missingId;
      }

      id = R.id.shareAppBack;
      ImageView shareAppBack = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBack == null) {
        break missingId;
      }

      id = R.id.shareAppBg;
      ImageView shareAppBg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBg == null) {
        break missingId;
      }

      id = R.id.shareAppDesc;
      TextView shareAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareAppDesc == null) {
        break missingId;
      }

      id = R.id.shareAppImg;
      ConstraintLayout shareAppImg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppImg == null) {
        break missingId;
      }

      id = R.id.shareAppName;
      TextView shareAppName = ViewBindings.findChildViewById(rootView, id);
      if (shareAppName == null) {
        break missingId;
      }

      id = R.id.shareAppQrcode;
      ImageView shareAppQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareAppQrcode == null) {
        break missingId;
      }

      id = R.id.shareAppIxrotor;
      ImageView shareAppIxrotor = ViewBindings.findChildViewById(rootView, id);
      if (shareAppIxrotor == null) {
        break missingId;
      }

      id = R.id.shareAppTitle;
      TextView shareAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAppTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new SettingsShareAppActivityBinding((ConstraintLayout) rootView, saveAction,
          shareAction, shareAppAvatar, shareAppBack, shareAppBg, shareAppDesc, shareAppImg,
          shareAppName, shareAppQrcode, shareAppIxrotor, shareAppTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
