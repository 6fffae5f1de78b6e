/*
 * Gives typed access to the views of one row of the vip_intro_oral_item_type layout, whose root is
 * a ConstraintLayout. Both inflate overloads build the layout and pass it to bind. bind looks up
 * seven required children in a fixed order and either returns a filled instance or throws naming
 * the first missing id.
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

/**
 * Built only by bind through the private constructor, so each field is non-null and fixed once an
 * instance exists.
 */
public final class VipIntroOralItemTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView pricePanel;

  @NonNull
  public final TextView vipBenefit;

  @NonNull
  public final TextView vipCoverPrice;

  /**
   * Typed as a plain View, so only the members View offers can be used on it without a cast.
   */
  @NonNull
  public final View vipCoverPriceDeleteLine;

  @NonNull
  public final TextView vipPayPrice;

  @NonNull
  public final TextView vipTimeUnit;

  private VipIntroOralItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hot,
      @NonNull ImageView pricePanel, @NonNull TextView vipBenefit, @NonNull TextView vipCoverPrice,
      @NonNull View vipCoverPriceDeleteLine, @NonNull TextView vipPayPrice,
      @NonNull TextView vipTimeUnit) {
    this.rootView = rootView;
    this.hot = hot;
    this.pricePanel = pricePanel;
    this.vipBenefit = vipBenefit;
    this.vipCoverPrice = vipCoverPrice;
    this.vipCoverPriceDeleteLine = vipCoverPriceDeleteLine;
    this.vipPayPrice = vipPayPrice;
    this.vipTimeUnit = vipTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroOralItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroOralItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row gets parent's layout params but is not attached, which is
    // what a list adapter creating rows needs.
    View root = inflater.inflate(R.layout.vip_intro_oral_item_type, parent, false);
    // Passing true with a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroOralItemTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in `id`.
    int id;
    // The first absent id, for example vipBenefit when hot and pricePanel exist, is the only one
    // named in the error.
    missingId: {
      id = R.id.hot;
      ImageView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.pricePanel;
      ImageView pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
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

      id = R.id.vipPayPrice;
      TextView vipPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPayPrice == null) {
        break missingId;
      }

      id = R.id.vipTimeUnit;
      TextView vipTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeUnit == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the row's root has another
      // type.
      return new VipIntroOralItemTypeBinding((ConstraintLayout) rootView, hot, pricePanel,
          vipBenefit, vipCoverPrice, vipCoverPriceDeleteLine, vipPayPrice, vipTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: com.cyvarix.taoliapp:id/hot" when
    // hot is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
