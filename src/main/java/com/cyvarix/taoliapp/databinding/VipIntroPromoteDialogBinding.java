/*
 * Binds the vip_intro_promote_dialog layout to typed fields for the code that drives this dialog.
 * Either inflate overload inflates the layout and calls bind, which resolves sixteen children by
 * id in declaration order and passes them with the ConstraintLayout root to the private
 * constructor. The first child not found stops the lookups and bind throws with that view's
 * resource name. A returned binding therefore holds every field non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * All public fields are final and set only by the private constructor, so callers read views here
 * but cannot swap them.
 */
public final class VipIntroPromoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which places itself at the outer edge of the views it references;
   * it is required by bind like a visible view even though it draws nothing.
   */
  @NonNull
  public final Barrier descBottomBarrier;

  @NonNull
  public final View promoteBg;

  @NonNull
  public final View promoteBottom;

  @NonNull
  public final ImageView promoteBottomBg;

  @NonNull
  public final ImageView promoteClose;

  /**
   * Typed as LinearLayout, so the view with this id in the layout has to be a LinearLayout or one
   * of its subclasses.
   */
  @NonNull
  public final LinearLayout promoteCountDownInd;

  @NonNull
  public final TextView promoteDesc;

  @NonNull
  public final ImageView promoteDescBg;

  @NonNull
  public final TextView promoteGiveUp;

  @NonNull
  public final TextView promoteH;

  @NonNull
  public final ImageView promoteIcon;

  @NonNull
  public final TextView promoteM;

  @NonNull
  public final TextView promoteS;

  @NonNull
  public final TextView promoteTitle;

  @NonNull
  public final TextView promoteUse;

  @NonNull
  public final ImageView promoteUseBg;

  /**
   * Takes views bind has already checked for null; it only copies them into fields.
   */
  private VipIntroPromoteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier descBottomBarrier, @NonNull View promoteBg, @NonNull View promoteBottom,
      @NonNull ImageView promoteBottomBg, @NonNull ImageView promoteClose,
      @NonNull LinearLayout promoteCountDownInd, @NonNull TextView promoteDesc,
      @NonNull ImageView promoteDescBg, @NonNull TextView promoteGiveUp, @NonNull TextView promoteH,
      @NonNull ImageView promoteIcon, @NonNull TextView promoteM, @NonNull TextView promoteS,
      @NonNull TextView promoteTitle, @NonNull TextView promoteUse, @NonNull ImageView promoteUseBg) {
    this.rootView = rootView;
    this.descBottomBarrier = descBottomBarrier;
    this.promoteBg = promoteBg;
    this.promoteBottom = promoteBottom;
    this.promoteBottomBg = promoteBottomBg;
    this.promoteClose = promoteClose;
    this.promoteCountDownInd = promoteCountDownInd;
    this.promoteDesc = promoteDesc;
    this.promoteDescBg = promoteDescBg;
    this.promoteGiveUp = promoteGiveUp;
    this.promoteH = promoteH;
    this.promoteIcon = promoteIcon;
    this.promoteM = promoteM;
    this.promoteS = promoteS;
    this.promoteTitle = promoteTitle;
    this.promoteUse = promoteUse;
    this.promoteUseBg = promoteUseBg;
  }

  /**
   * Returns the ConstraintLayout bind received, which the caller sets as the dialog's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroPromoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroPromoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the decision with attachToParent, while parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.vip_intro_promote_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroPromoteDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in `id`.
    int id;
    // Breaking out of this labeled block skips the return and reaches the code that reports the id
    // held in `id`.
    missingId: {
      id = R.id.descBottomBarrier;
      // If the view with this id is not a Barrier, the assignment throws ClassCastException
      // instead of reaching the null check.
      Barrier descBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descBottomBarrier == null) {
        break missingId;
      }

      id = R.id.promoteBg;
      View promoteBg = ViewBindings.findChildViewById(rootView, id);
      if (promoteBg == null) {
        break missingId;
      }

      id = R.id.promoteBottom;
      View promoteBottom = ViewBindings.findChildViewById(rootView, id);
      if (promoteBottom == null) {
        break missingId;
      }

      id = R.id.promoteBottomBg;
      ImageView promoteBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (promoteBottomBg == null) {
        break missingId;
      }

      id = R.id.promoteClose;
      ImageView promoteClose = ViewBindings.findChildViewById(rootView, id);
      if (promoteClose == null) {
        break missingId;
      }

      id = R.id.promoteCountDownInd;
      LinearLayout promoteCountDownInd = ViewBindings.findChildViewById(rootView, id);
      if (promoteCountDownInd == null) {
        break missingId;
      }

      id = R.id.promoteDesc;
      TextView promoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoteDesc == null) {
        break missingId;
      }

      id = R.id.promoteDescBg;
      ImageView promoteDescBg = ViewBindings.findChildViewById(rootView, id);
      if (promoteDescBg == null) {
        break missingId;
      }

      id = R.id.promoteGiveUp;
      TextView promoteGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (promoteGiveUp == null) {
        break missingId;
      }

      id = R.id.promoteH;
      // promoteH, promoteM and promoteS are separate TextViews, each required; a layout without
      // promoteM fails here even if promoteH was found.
      TextView promoteH = ViewBindings.findChildViewById(rootView, id);
      if (promoteH == null) {
        break missingId;
      }

      id = R.id.promoteIcon;
      ImageView promoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoteIcon == null) {
        break missingId;
      }

      id = R.id.promoteM;
      TextView promoteM = ViewBindings.findChildViewById(rootView, id);
      if (promoteM == null) {
        break missingId;
      }

      id = R.id.promoteS;
      TextView promoteS = ViewBindings.findChildViewById(rootView, id);
      if (promoteS == null) {
        break missingId;
      }

      id = R.id.promoteTitle;
      TextView promoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteTitle == null) {
        break missingId;
      }

      id = R.id.promoteUse;
      TextView promoteUse = ViewBindings.findChildViewById(rootView, id);
      if (promoteUse == null) {
        break missingId;
      }

      id = R.id.promoteUseBg;
      ImageView promoteUseBg = ViewBindings.findChildViewById(rootView, id);
      if (promoteUseBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all sixteen children were
      // found.
      return new VipIntroPromoteDialogBinding((ConstraintLayout) rootView, descBottomBarrier,
          promoteBg, promoteBottom, promoteBottomBg, promoteClose, promoteCountDownInd, promoteDesc,
          promoteDescBg, promoteGiveUp, promoteH, promoteIcon, promoteM, promoteS, promoteTitle,
          promoteUse, promoteUseBg);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.cyvarix.taoliapp:id/promoteUseBg" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing-view case, so callers handle it as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
