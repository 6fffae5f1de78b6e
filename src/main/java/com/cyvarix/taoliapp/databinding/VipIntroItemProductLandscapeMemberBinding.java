/*
 * Holds typed references to the child views of the vip_intro_item_product_landscape_member layout,
 * so callers set prices, counts and texts without repeated lookups. Both inflate overloads produce
 * the tree and pass it to bind. bind looks up each required child in a fixed order and stops at
 * the first one that is absent. The private constructor runs only after every lookup succeeds, so
 * once a binding exists none of its public fields is null. Fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

public final class VipIntroItemProductLandscapeMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as an ImageView. A view with this id but another type makes the assignment in bind
   * fail with ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageView pricePanel;

  @NonNull
  public final TextView promoteCount;

  @NonNull
  public final TextView promoteTime;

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
  public final TextView vipMonthAverageConsume;

  @NonNull
  public final TextView vipMonthCount;

  @NonNull
  public final TextView vipPayPrice;

  /**
   * Only bind calls this, passing views already checked for null in exactly this parameter order.
   */
  private VipIntroItemProductLandscapeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pricePanel, @NonNull TextView promoteCount, @NonNull TextView promoteTime,
      @NonNull TextView vipBenefit, @NonNull View vipBenefitDivider, @NonNull View vipBottomAnchor,
      @NonNull TextView vipCoverPrice, @NonNull View vipCoverPriceDeleteLine,
      @NonNull TextView vipMonthAverageConsume, @NonNull TextView vipMonthCount,
      @NonNull TextView vipPayPrice) {
    this.rootView = rootView;
    this.pricePanel = pricePanel;
    this.promoteCount = promoteCount;
    this.promoteTime = promoteTime;
    this.vipBenefit = vipBenefit;
    this.vipBenefitDivider = vipBenefitDivider;
    this.vipBottomAnchor = vipBottomAnchor;
    this.vipCoverPrice = vipCoverPrice;
    this.vipCoverPriceDeleteLine = vipCoverPriceDeleteLine;
    this.vipMonthAverageConsume = vipMonthAverageConsume;
    this.vipMonthCount = vipMonthCount;
    this.vipPayPrice = vipPayPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemProductLandscapeMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to build layout parameters from,
    // and nothing is attached. The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductLandscapeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps parent's layout
    // parameters while leaving attachment to the flag. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.vip_intro_item_product_landscape_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductLandscapeMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if pricePanel is found but
      // promoteCount is not, id is R.id.promoteCount at the break and the later ids are never
      // checked.
      id = R.id.pricePanel;
      ImageView pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
        break missingId;
      }

      id = R.id.promoteCount;
      TextView promoteCount = ViewBindings.findChildViewById(rootView, id);
      if (promoteCount == null) {
        break missingId;
      }

      id = R.id.promoteTime;
      TextView promoteTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteTime == null) {
        break missingId;
      }

      id = R.id.vipBenefit;
      TextView vipBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit == null) {
        break missingId;
      }

      id = R.id.vipBenefitDivider;
      // These plain View lookups accept a view of any class carrying the id. Only their presence
      // is checked.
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

      // Reached only when every lookup above found its view. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new VipIntroItemProductLandscapeMemberBinding((ConstraintLayout) rootView, pricePanel,
          promoteCount, promoteTime, vipBenefit, vipBenefitDivider, vipBottomAnchor, vipCoverPrice,
          vipCoverPriceDeleteLine, vipMonthAverageConsume, vipMonthCount, vipPayPrice);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
