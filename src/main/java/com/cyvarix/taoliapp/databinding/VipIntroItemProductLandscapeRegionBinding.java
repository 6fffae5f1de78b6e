/*
 * Binds the vip_intro_item_product_landscape_region layout and keeps typed references to its child
 * views. Its lookups match the landscape member binding plus vipPayPriceSlash and vipPayPriceUnit,
 * so the two layouts cannot share one binding class. Both inflate overloads inflate the layout and
 * pass the tree to bind. bind checks each id in order and either builds a binding whose fields are
 * all non-null or throws naming the first absent view. Fields are final and set once in the
 * private constructor, so each binding belongs to exactly one view tree.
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

public final class VipIntroItemProductLandscapeRegionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type rests on the cast in bind, which fails for any
   * other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView type is enforced when bind assigns the looked-up view. A view with this id of
   * another class ends in ClassCastException.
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
   * Only this layout's binding looks up vipPayPriceSlash and the vipPayPriceUnit below it. A
   * layout variant without them cannot be bound by this class.
   */
  @NonNull
  public final TextView vipPayPriceSlash;

  @NonNull
  public final TextView vipPayPriceUnit;

  /**
   * Reached only from bind after all thirteen child lookups returned non-null views, which are
   * passed in this order.
   */
  private VipIntroItemProductLandscapeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pricePanel, @NonNull TextView promoteCount, @NonNull TextView promoteTime,
      @NonNull TextView vipBenefit, @NonNull View vipBenefitDivider, @NonNull View vipBottomAnchor,
      @NonNull TextView vipCoverPrice, @NonNull View vipCoverPriceDeleteLine,
      @NonNull TextView vipMonthAverageConsume, @NonNull TextView vipMonthCount,
      @NonNull TextView vipPayPrice, @NonNull TextView vipPayPriceSlash,
      @NonNull TextView vipPayPriceUnit) {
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
    this.vipPayPriceSlash = vipPayPriceSlash;
    this.vipPayPriceUnit = vipPayPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemProductLandscapeRegionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes then have no parent
    // to produce layout parameters, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductLandscapeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here because attachToRoot is false.
    // Adding happens below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_intro_item_product_landscape_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductLandscapeRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup so the break leaves the failing one in id. For
      // example, a layout lacking only vipPayPriceUnit passes every earlier check and is reported
      // as missing that id.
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
      // Lookups typed as plain View, like this one, accept any view class with the id. Only
      // absence stops the bind.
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

      id = R.id.vipPayPriceSlash;
      TextView vipPayPriceSlash = ViewBindings.findChildViewById(rootView, id);
      if (vipPayPriceSlash == null) {
        break missingId;
      }

      id = R.id.vipPayPriceUnit;
      TextView vipPayPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (vipPayPriceUnit == null) {
        break missingId;
      }

      // Runs only when none of the lookups broke out. The cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new VipIntroItemProductLandscapeRegionBinding((ConstraintLayout) rootView, pricePanel,
          promoteCount, promoteTime, vipBenefit, vipBenefitDivider, vipBottomAnchor, vipCoverPrice,
          vipCoverPriceDeleteLine, vipMonthAverageConsume, vipMonthCount, vipPayPrice,
          vipPayPriceSlash, vipPayPriceUnit);
    }
    // getResourceName converts the id of the first failed lookup into its full resource name, so
    // the thrown message points at the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
