/*
 * Binds the portrait confirm dialog layout, a ConstraintLayout root with nine required children:
 * top and bottom anchor views, a top barrier, an inner contentBodyCl container, an image, and
 * title, description and two action TextViews. inflate builds the tree from
 * R.layout.dialog_confirm_portrait and passes its root to bind. bind looks the children up one at
 * a time and calls the private constructor only when all nine were found.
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

public final class DialogConfirmPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like confirmTopAnchor, so only View methods are available without a cast.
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
   * A ConstraintLayout Barrier is a helper view that draws nothing; its position follows the views
   * it references.
   */
  @NonNull
  public final Barrier confirmTopBarrier;

  /**
   * A nested ConstraintLayout found below the root. It is a different object from getRoot even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout contentBodyCl;

  private DialogConfirmPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View confirmBottomAnchor, @NonNull TextView confirmDesc,
      @NonNull ImageView confirmImg, @NonNull TextView confirmNegative,
      @NonNull TextView confirmPositive, @NonNull TextView confirmTitle,
      @NonNull View confirmTopAnchor, @NonNull Barrier confirmTopBarrier,
      @NonNull ConstraintLayout contentBodyCl) {
    this.rootView = rootView;
    this.confirmBottomAnchor = confirmBottomAnchor;
    this.confirmDesc = confirmDesc;
    this.confirmImg = confirmImg;
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.confirmTitle = confirmTitle;
    this.confirmTopAnchor = confirmTopAnchor;
    this.confirmTopBarrier = confirmTopBarrier;
    this.contentBodyCl = contentBodyCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params matching
    // the parent. The separate addView keeps the returned root equal to the layout's own
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_confirm_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPortraitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the field order, starting with confirmBottomAnchor. If confirmImg is
      // absent, the anchor and description are found first, the message names confirmImg, and the
      // remaining six ids are never searched.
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

      id = R.id.contentBodyCl;
      ConstraintLayout contentBodyCl = ViewBindings.findChildViewById(rootView, id);
      if (contentBodyCl == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point, so every field passed in is non-null. The root
      // must be a ConstraintLayout or the cast throws.
      return new DialogConfirmPortraitBinding((ConstraintLayout) rootView, confirmBottomAnchor,
          confirmDesc, confirmImg, confirmNegative, confirmPositive, confirmTitle,
          confirmTopAnchor, confirmTopBarrier, contentBodyCl);
    }
    // Reached only through a break, with id naming the first absent view, which getResourceName
    // renders as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
