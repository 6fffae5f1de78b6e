/*
 * Binds the single-confirm dialog layout. It has the same anchors, barrier, image and text views
 * as the portrait layout but no inner content container, giving eight required children under a
 * ConstraintLayout root. inflate builds the tree from R.layout.dialog_confirm_single, and bind
 * resolves each child by id, failing with a NullPointerException that names the first id it cannot
 * find.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;

public final class DialogConfirmSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is confirmTopAnchor, so callers get only View methods on both.
   */
  @NonNull
  public final View confirmBottomAnchor;

  @NonNull
  public final TextView confirmDesc;

  @NonNull
  public final ImageView confirmImg;

  @NonNull
  public final TextView confirmNegative;

  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final View confirmTopAnchor;

  /**
   * A ConstraintLayout helper whose edge is positioned from the views it references rather than
   * drawn itself.
   */
  @NonNull
  public final Barrier confirmTopBarrier;

  private DialogConfirmSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View confirmBottomAnchor, @NonNull TextView confirmDesc,
      @NonNull ImageView confirmImg, @NonNull TextView confirmNegative,
      @NonNull TextView confirmPositive, @NonNull TextView confirmTitle,
      @NonNull View confirmTopAnchor, @NonNull Barrier confirmTopBarrier) {
    this.rootView = rootView;
    this.confirmBottomAnchor = confirmBottomAnchor;
    this.confirmDesc = confirmDesc;
    this.confirmImg = confirmImg;
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.confirmTitle = confirmTitle;
    this.confirmTopAnchor = confirmTopAnchor;
    this.confirmTopBarrier = confirmTopBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater only derives layout
    // params from it. addView below does the attaching, and the returned root stays the layout's
    // own.
    View root = inflater.inflate(R.layout.dialog_confirm_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSingleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are resolved in the order bottom anchor, description, image, negative, positive,
      // title, top anchor, barrier. An absent confirmTitle, for instance, is reported only after
      // the first five succeed, and the last two are then skipped.
      id = R.id.confirmBottomAnchor;
      View confirmBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomAnchor == null) {
        break missingId;
      }

      id = R.id.confirmDesc;
      TextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.confirmImg;
      ImageView confirmImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmImg == null) {
        break missingId;
      }

      id = R.id.confirmNegative;
      TextView confirmNegative = ViewBindings.findChildViewById(rootView, id);
      if (confirmNegative == null) {
        break missingId;
      }

      id = R.id.confirmPositive;
      TextView confirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmPositive == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.confirmTopAnchor;
      View confirmTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopAnchor == null) {
        break missingId;
      }

      id = R.id.confirmTopBarrier;
      Barrier confirmTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopBarrier == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new DialogConfirmSingleBinding((ConstraintLayout) rootView, confirmBottomAnchor,
          confirmDesc, confirmImg, confirmNegative, confirmPositive, confirmTitle,
          confirmTopAnchor, confirmTopBarrier);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
