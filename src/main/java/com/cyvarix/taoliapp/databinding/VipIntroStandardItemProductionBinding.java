/*
 * Binds the nine views of the vip_intro_standard_item_production layout under a ConstraintLayout
 * root. The views are images, price and period labels, and separator lines. The inflate overloads
 * create the layout and delegate to bind. bind finds each child by id in a fixed order and either
 * builds the binding with all nine or throws naming the first id it could not find. The fields are
 * final and public, and getRoot returns the root.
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

public final class VipIntroStandardItemProductionBinding implements ViewBinding {
  /**
   * The ConstraintLayout root. bind casts to this type, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView pricePanel;

  @NonNull
  public final TextView vipBenefit;

  @NonNull
  public final View vipBenefitDivider;

  @NonNull
  public final View vipBottomAnchor;

  @NonNull
  public final TextView vipCoverPrice;

  @NonNull
  public final View vipCoverPriceDeleteLine;

  @NonNull
  public final TextView vipPayPrice;

  @NonNull
  public final TextView vipTimeUnit;

  /**
   * Only bind calls this, with every view already found. Several parameters are plain Views or
   * TextViews, so swapping two arguments in bind would still compile but would bind the wrong
   * views.
   */
  private VipIntroStandardItemProductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hot, @NonNull ImageView pricePanel, @NonNull TextView vipBenefit,
      @NonNull View vipBenefitDivider, @NonNull View vipBottomAnchor,
      @NonNull TextView vipCoverPrice, @NonNull View vipCoverPriceDeleteLine,
      @NonNull TextView vipPayPrice, @NonNull TextView vipTimeUnit) {
    this.rootView = rootView;
    this.hot = hot;
    this.pricePanel = pricePanel;
    this.vipBenefit = vipBenefit;
    this.vipBenefitDivider = vipBenefitDivider;
    this.vipBottomAnchor = vipBottomAnchor;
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
  public static VipIntroStandardItemProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroStandardItemProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. A non-null parent still
    // supplies the type of LayoutParams for that root.
    View root = inflater.inflate(R.layout.vip_intro_standard_item_production, parent, false);
    if (attachToParent) {
      // Attachment is done separately so that bind sees the root. Requesting attachment with a
      // null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroStandardItemProductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction and goes to the error path. id retains the id
    // whose lookup just failed.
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

      id = R.id.vipBenefitDivider;
      View vipBenefitDivider = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitDivider == null) {
        break missingId;
      }

      id = R.id.vipBottomAnchor;
      View vipBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomAnchor == null) {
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

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout for this
      // cast to pass.
      return new VipIntroStandardItemProductionBinding((ConstraintLayout) rootView, hot, pricePanel,
          vipBenefit, vipBenefitDivider, vipBottomAnchor, vipCoverPrice, vipCoverPriceDeleteLine,
          vipPayPrice, vipTimeUnit);
    }
    // Because lookups run in order, this names the earliest missing view. For example, if both hot
    // and vipTimeUnit are missing, only hot is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
