/*
 * Gives callers typed references to the children of the inflated widget_dialog_ixrotor_coin_unlock
 * layout, so they need no repeated lookups. Either inflate overload creates the view tree and
 * passes its root to bind(). bind() finds each required child by id and calls the private
 * constructor only after every lookup has succeeded. The layout root must be a ConstraintLayout
 * because bind() casts it, and getRoot() returns that same object.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.R;

/**
 * Binding for the layout widget_dialog_ixrotor_coin_unlock. Every field is non-null because bind()
 * throws before construction if any listed id is absent.
 */
public final class WidgetDialogIxrotorCoinUnlockBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which meets the ViewBinding contract while
   * returning the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinUnlock;

  @NonNull
  public final ImageView unlockActionIcon;

  @NonNull
  public final TextView unlockActionText;

  @NonNull
  public final ImageView unlockDescIcon;

  @NonNull
  public final TextView unlockDescStart;

  /**
   * Typed as the Material CircularProgressIndicator. If a view of an unrelated class has this id,
   * bind() fails with ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final CircularProgressIndicator unlockProgressInd;

  @NonNull
  public final TextView unlockProgressText;

  @NonNull
  public final TextView unlockStateCoinGuide;

  @NonNull
  public final TextView unlockTitle;

  @NonNull
  public final TextView vipUnlock;

  @NonNull
  public final TextView vipUnlockTag;

  /**
   * Private, so the only way to create an instance is through bind(), after it has rejected every
   * null lookup.
   */
  private WidgetDialogIxrotorCoinUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinUnlock, @NonNull ImageView unlockActionIcon,
      @NonNull TextView unlockActionText, @NonNull ImageView unlockDescIcon,
      @NonNull TextView unlockDescStart, @NonNull CircularProgressIndicator unlockProgressInd,
      @NonNull TextView unlockProgressText, @NonNull TextView unlockStateCoinGuide,
      @NonNull TextView unlockTitle, @NonNull TextView vipUnlock, @NonNull TextView vipUnlockTag) {
    this.rootView = rootView;
    this.coinUnlock = coinUnlock;
    this.unlockActionIcon = unlockActionIcon;
    this.unlockActionText = unlockActionText;
    this.unlockDescIcon = unlockDescIcon;
    this.unlockDescStart = unlockDescStart;
    this.unlockProgressInd = unlockProgressInd;
    this.unlockProgressText = unlockProgressText;
    this.unlockStateCoinGuide = unlockStateCoinGuide;
    this.unlockTitle = unlockTitle;
    this.vipUnlock = vipUnlock;
    this.vipUnlockTag = vipUnlockTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogIxrotorCoinUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is left unattached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogIxrotorCoinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root. Passing false for attach
    // makes it return the inflated root itself rather than parent, which is what bind() needs.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.widget_dialog_ixrotor_coin_unlock, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so this
    // flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogIxrotorCoinUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A failed lookup breaks out of this labelled block straight to the error code after it.
    // Reaching the return inside means all eleven children were found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. If several are missing, only the first in this order is reported.
      id = R.id.coinUnlock;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has this id.
      TextView coinUnlock = ViewBindings.findChildViewById(rootView, id);
      if (coinUnlock == null) {
        break missingId;
      }

      id = R.id.unlockActionIcon;
      ImageView unlockActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockActionIcon == null) {
        break missingId;
      }

      id = R.id.unlockActionText;
      TextView unlockActionText = ViewBindings.findChildViewById(rootView, id);
      if (unlockActionText == null) {
        break missingId;
      }

      id = R.id.unlockDescIcon;
      ImageView unlockDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockDescIcon == null) {
        break missingId;
      }

      id = R.id.unlockDescStart;
      TextView unlockDescStart = ViewBindings.findChildViewById(rootView, id);
      if (unlockDescStart == null) {
        break missingId;
      }

      id = R.id.unlockProgressInd;
      CircularProgressIndicator unlockProgressInd = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressInd == null) {
        break missingId;
      }

      id = R.id.unlockProgressText;
      TextView unlockProgressText = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressText == null) {
        break missingId;
      }

      id = R.id.unlockStateCoinGuide;
      TextView unlockStateCoinGuide = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateCoinGuide == null) {
        break missingId;
      }

      id = R.id.unlockTitle;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      id = R.id.vipUnlock;
      TextView vipUnlock = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlock == null) {
        break missingId;
      }

      id = R.id.vipUnlockTag;
      TextView vipUnlockTag = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind() is given a root that is not a
      // ConstraintLayout.
      return new WidgetDialogIxrotorCoinUnlockBinding((ConstraintLayout) rootView, coinUnlock,
          unlockActionIcon, unlockActionText, unlockDescIcon, unlockDescStart, unlockProgressInd,
          unlockProgressText, unlockStateCoinGuide, unlockTitle, vipUnlock, vipUnlockTag);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
