/*
 * Binds the settings_activity layout to typed, final view references, so callers read views from
 * fields instead of repeating lookups. Either inflate overload builds the view tree and passes its
 * root to bind. Callers can also call bind on a tree they inflated themselves. bind looks up each
 * of the eleven required child ids in turn and calls the private constructor only when every one
 * is found. A single absent id stops the whole binding with an exception naming that id, so no
 * instance ever holds a missing view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, whose return
   * type narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemProtocol;

  @NonNull
  public final LinearLayout itemRemind;

  /**
   * Unlike the other item_ rows, this one is looked up as a ConstraintLayout. A layout that
   * declares item_version as another view class fails the cast when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout itemVersion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null.
   */
  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemClearCache, @NonNull LinearLayout itemPrivacy,
      @NonNull LinearLayout itemProtocol, @NonNull LinearLayout itemRemind,
      @NonNull ConstraintLayout itemVersion, @NonNull ImageView ivArrow,
      @NonNull ImageView ivVersionArrow, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemClearCache = itemClearCache;
    this.itemPrivacy = itemPrivacy;
    this.itemProtocol = itemProtocol;
    this.itemRemind = itemRemind;
    this.itemVersion = itemVersion;
    this.ivArrow = ivArrow;
    this.ivVersionArrow = ivVersionArrow;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching LayoutParams, with attachToRoot false.
    // Attaching happens separately below, so the root is added once at most.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. On the first null, the break leaves the
    // block with id still naming the view that failed, and the code after the block turns it into
    // the message.
    missingId: {
      id = R.id.item_clear_cache;
      // findChildViewById searches the children of rootView, not rootView itself.
      LinearLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      LinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_protocol;
      LinearLayout itemProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocol == null) {
        break missingId;
      }

      id = R.id.item_remind;
      LinearLayout itemRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemRemind == null) {
        break missingId;
      }

      id = R.id.item_version;
      ConstraintLayout itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_version_arrow;
      ImageView ivVersionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SettingsActivityBinding((ConstraintLayout) rootView, itemClearCache, itemPrivacy,
          itemProtocol, itemRemind, itemVersion, ivArrow, ivVersionArrow, tvCancelAccount, tvLogout,
          tvVersion, viewDivider);
    }
    // Example: item_clear_cache is found but item_privacy is absent. id was then set to
    // R.id.item_privacy and the break fired, so the message ends with the full resource name of
    // item_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
