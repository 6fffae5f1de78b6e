/*
 * Binds the du_item_sp layout, whose root is a SwipeRightMenu holding a content area, a title
 * label, a content label, a switch, an arrow icon and a delete label, and exposes each as a final
 * typed field. Both inflate overloads inflate the layout and hand the root to bind. bind checks
 * the children in a fixed order, builds the holder only when all six exist, and otherwise throws
 * naming the first one absent. getRoot returns the SwipeRightMenu.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.EmptyGoneTextView;
import com.blankj.utildebug.base.view.SwipeRightMenu;

public final class DuItemSpBinding implements ViewBinding {
  @NonNull
  private final SwipeRightMenu rootView;

  @NonNull
  public final RelativeLayout itemSpContentRl;

  @NonNull
  public final EmptyGoneTextView itemSpContentTv;

  @NonNull
  public final TextView itemSpDeleteTv;

  @NonNull
  public final ImageView itemSpGoIv;

  @NonNull
  public final Switch itemSpSwitch;

  @NonNull
  public final TextView itemSpTitleTv;

  private DuItemSpBinding(@NonNull SwipeRightMenu rootView, @NonNull RelativeLayout itemSpContentRl,
      @NonNull EmptyGoneTextView itemSpContentTv, @NonNull TextView itemSpDeleteTv,
      @NonNull ImageView itemSpGoIv, @NonNull Switch itemSpSwitch, @NonNull TextView itemSpTitleTv) {
    this.rootView = rootView;
    this.itemSpContentRl = itemSpContentRl;
    this.itemSpContentTv = itemSpContentTv;
    this.itemSpDeleteTv = itemSpDeleteTv;
    this.itemSpGoIv = itemSpGoIv;
    this.itemSpSwitch = itemSpSwitch;
    this.itemSpTitleTv = itemSpTitleTv;
  }

  @Override
  @NonNull
  public SwipeRightMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static DuItemSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuItemSpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.du_item_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuItemSpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its id can be reported.
    int id;
    // Lookups run content layout, content text, delete label, arrow icon, switch, title; if the
    // arrow icon is absent, id equals R.id.itemSpGoIv on exit and the three views already found
    // are dropped.
    missingId: {
      id = R.id.itemSpContentRl;
      RelativeLayout itemSpContentRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSpContentRl == null) {
        break missingId;
      }

      id = R.id.itemSpContentTv;
      EmptyGoneTextView itemSpContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSpContentTv == null) {
        break missingId;
      }

      id = R.id.itemSpDeleteTv;
      TextView itemSpDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSpDeleteTv == null) {
        break missingId;
      }

      id = R.id.itemSpGoIv;
      ImageView itemSpGoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSpGoIv == null) {
        break missingId;
      }

      id = R.id.itemSpSwitch;
      Switch itemSpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSwitch == null) {
        break missingId;
      }

      id = R.id.itemSpTitleTv;
      TextView itemSpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTitleTv == null) {
        break missingId;
      }

      // Casting the root to SwipeRightMenu throws ClassCastException if the layout's root is any
      // other type.
      return new DuItemSpBinding((SwipeRightMenu) rootView, itemSpContentRl, itemSpContentTv,
          itemSpDeleteTv, itemSpGoIv, itemSpSwitch, itemSpTitleTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string; an id with no such
    // name throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
