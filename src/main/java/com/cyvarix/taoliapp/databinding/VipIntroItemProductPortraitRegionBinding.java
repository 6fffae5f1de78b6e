/*
 * Binds the VIP product portrait-region item layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds eleven required children and passes them, with the
 * ConstraintLayout root, to the private constructor. Only bind can call that constructor, so every
 * instance holds non-null references. A layout edit that drops or renames any of these ids makes
 * bind throw rather than return a partial binding.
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

public final class VipIntroItemProductPortraitRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pricePanel;

  @NonNull
  public final TextView promote;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView vipBenefit;

  @NonNull
  public final TextView vipCoverPrice;

  @NonNull
  public final View vipCoverPriceDeleteLine;

  @NonNull
  public final TextView vipCoverPriceSymbol;

  @NonNull
  public final TextView vipMonthAverageConsume;

  @NonNull
  public final TextView vipMonthCount;

  @NonNull
  public final TextView vipPayPrice;

  @NonNull
  public final TextView vipPayPriceSymbol;

  /**
   * Only stores references, in the same order bind passes them. Several parameters share the type
   * TextView or View, so swapping two of them here or at the call in bind would still compile but
   * bind the wrong views.
   */
  private VipIntroItemProductPortraitRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pricePanel, @NonNull TextView promote, @NonNull ImageView selectedImg,
      @NonNull TextView vipBenefit, @NonNull TextView vipCoverPrice,
      @NonNull View vipCoverPriceDeleteLine, @NonNull TextView vipCoverPriceSymbol,
      @NonNull TextView vipMonthAverageConsume, @NonNull TextView vipMonthCount,
      @NonNull TextView vipPayPrice, @NonNull TextView vipPayPriceSymbol) {
    this.rootView = rootView;
    this.pricePanel = pricePanel;
    this.promote = promote;
    this.selectedImg = selectedImg;
    this.vipBenefit = vipBenefit;
    this.vipCoverPrice = vipCoverPrice;
    this.vipCoverPriceDeleteLine = vipCoverPriceDeleteLine;
    this.vipCoverPriceSymbol = vipCoverPriceSymbol;
    this.vipMonthAverageConsume = vipMonthAverageConsume;
    this.vipMonthCount = vipMonthCount;
    this.vipPayPrice = vipPayPrice;
    this.vipPayPriceSymbol = vipPayPriceSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemProductPortraitRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductPortraitRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root. The
    // parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.vip_intro_item_product_portrait_region, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. The
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductPortraitRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pricePanel;
      View pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
        break missingId;
      }

      id = R.id.promote;
      TextView promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.vipBenefit;
      TextView vipBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit == null) {
        break missingId;
      }

      id = R.id.vipCoverPrice;
      TextView vipCoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverPrice == null) {
        break missingId;
      }

      id = R.id.vipCoverPriceDeleteLine;
      View vipCoverPriceDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverPriceDeleteLine == null) {
        break missingId;
      }

      id = R.id.vipCoverPriceSymbol;
      TextView vipCoverPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverPriceSymbol == null) {
        break missingId;
      }

      id = R.id.vipMonthAverageConsume;
      TextView vipMonthAverageConsume = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthAverageConsume == null) {
        break missingId;
      }

      id = R.id.vipMonthCount;
      TextView vipMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthCount == null) {
        break missingId;
      }

      id = R.id.vipPayPrice;
      TextView vipPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPayPrice == null) {
        break missingId;
      }

      id = R.id.vipPayPriceSymbol;
      TextView vipPayPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (vipPayPriceSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new VipIntroItemProductPortraitRegionBinding((ConstraintLayout) rootView, pricePanel,
          promote, selectedImg, vipBenefit, vipCoverPrice, vipCoverPriceDeleteLine,
          vipCoverPriceSymbol, vipMonthAverageConsume, vipMonthCount, vipPayPrice,
          vipPayPriceSymbol);
    }
    // Reached only through a break, with id still holding the first child that was not found. For
    // example, if pricePanel is found but promote is not, the message names promote even when
    // later ids are also missing. getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
