/*
 * Binds detail_item_header_layout to typed references for its ConstraintLayout root and eight
 * child views; inflate delegates to bind, which either returns a fully populated instance or
 * throws. Unlike the children, cl is not searched for: it is the root itself, so cl and getRoot
 * refer to the same object.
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

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class DetailItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView headerDotIv;

  @NonNull
  public final ImageView headerDownLineIv;

  @NonNull
  public final ShadowLayout headerShadowLayout;

  @NonNull
  public final ImageView headerUpLineIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  private DetailItemHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView expandIv, @NonNull ImageView headerDotIv,
      @NonNull ImageView headerDownLineIv, @NonNull ShadowLayout headerShadowLayout,
      @NonNull ImageView headerUpLineIv, @NonNull ImageView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.cl = cl;
    this.constraintLayout = constraintLayout;
    this.expandIv = expandIv;
    this.headerDotIv = headerDotIv;
    this.headerDownLineIv = headerDownLineIv;
    this.headerShadowLayout = headerShadowLayout;
    this.headerUpLineIv = headerUpLineIv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes are dropped and the container's defaults apply
    // once the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching stays false so the returned view is the
    // inflated root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.detail_item_header_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Taken straight from the cast because findChildViewById only looks below the root and would
      // never match the root's own id; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups follow alphabetical id order, so with expand_iv and icon_iv both absent only
      // expand_iv is reported.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.header_dot_iv;
      ImageView headerDotIv = ViewBindings.findChildViewById(rootView, id);
      if (headerDotIv == null) {
        break missingId;
      }

      id = R.id.header_down_line_iv;
      ImageView headerDownLineIv = ViewBindings.findChildViewById(rootView, id);
      if (headerDownLineIv == null) {
        break missingId;
      }

      id = R.id.header_shadow_layout;
      ShadowLayout headerShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerShadowLayout == null) {
        break missingId;
      }

      id = R.id.header_up_line_iv;
      ImageView headerUpLineIv = ViewBindings.findChildViewById(rootView, id);
      if (headerUpLineIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new DetailItemHeaderLayoutBinding((ConstraintLayout) rootView, cl, constraintLayout,
          expandIv, headerDotIv, headerDownLineIv, headerShadowLayout, headerUpLineIv, iconIv,
          nameTv);
    }
    // id still holds the failed lookup when the break lands here; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
