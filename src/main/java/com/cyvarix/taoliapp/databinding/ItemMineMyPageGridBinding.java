/*
 * Binds the item_mine_my_page_grid layout: it inflates the layout or takes an existing root, then
 * finds five required children and pairs them with the root. bind performs the lookups and the
 * root cast in a fixed order and throws on the first failure. As a result, a returned binding has
 * every field filled and rootCl is the root itself.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemMineMyPageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyCl;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * This is the same object as rootView, because bind casts the root for this field and does not
   * look it up.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final AppCompatImageView smallIconIv;

  /**
   * Declared as plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View topCenterView;

  private ItemMineMyPageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyCl, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatTextView nameTv, @NonNull ConstraintLayout rootCl,
      @NonNull AppCompatImageView smallIconIv, @NonNull View topCenterView) {
    this.rootView = rootView;
    this.bodyCl = bodyCl;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootCl = rootCl;
    this.smallIconIv = smallIconIv;
    this.topCenterView = topCenterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMyPageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMyPageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout params; attaching is done with
    // addView. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_my_page_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMyPageGridBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The children are checked in this order, and the first one missing ends the block with its
      // id kept for the message.
      id = R.id.bodyCl;
      ConstraintLayout bodyCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyCl == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // A view with this id that is not an AppCompatImageView makes this assignment throw
      // ClassCastException.
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout and lacks bodyCl
      // therefore gets the missing-view exception, while one that has bodyCl, iconIv and nameTv
      // gets ClassCastException here.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.smallIconIv;
      AppCompatImageView smallIconIv = ViewBindings.findChildViewById(rootView, id);
      if (smallIconIv == null) {
        break missingId;
      }

      id = R.id.topCenterView;
      View topCenterView = ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootCl.
      return new ItemMineMyPageGridBinding((ConstraintLayout) rootView, bodyCl, iconIv, nameTv,
          rootCl, smallIconIv, topCenterView);
    }
    // getResourceName expands the failed int id into its full resource name, so the exception
    // states which child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
