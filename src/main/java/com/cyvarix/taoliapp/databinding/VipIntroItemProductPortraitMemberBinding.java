/*
 * Gives typed access to the child views of the vip_intro_item_product_portrait_member layout.
 * Either inflate overload builds the tree and passes it to bind, which is also usable on a tree
 * inflated elsewhere. bind looks up the required ids in a fixed order and stops at the first
 * missing one, throwing with that id's resource name. Only when all are found does it call the
 * private constructor, so every public field of a returned binding is non-null and fixed for its
 * lifetime.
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

public final class VipIntroItemProductPortraitMemberBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The ConstraintLayout type relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the landscape bindings' ImageView, pricePanel is a plain View here, so bind accepts a
   * view of any class carrying this id.
   */
  @NonNull
  public final View pricePanel;

  @NonNull
  public final TextView promote;

  /**
   * Typed as ImageView. A view with the id but a different class makes the assignment in bind
   * throw ClassCastException.
   */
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
   * Only bind calls this, after every lookup has returned a view, passing them in this order.
   */
  private VipIntroItemProductPortraitMemberBinding(@NonNull ConstraintLayout rootView,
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
  public static VipIntroItemProductPortraitMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout parameters and is not attached. The
    // caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductPortraitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout parameters. The explicit addView
    // below runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_intro_item_product_portrait_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductPortraitMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported. If pricePanel and promote exist but
      // selectedImg does not, id is R.id.selectedImg at the break and nothing after it is checked.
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

      // Reached only after all lookups succeeded. The cast throws ClassCastException when the root
      // is not a ConstraintLayout.
      return new VipIntroItemProductPortraitMemberBinding((ConstraintLayout) rootView, pricePanel,
          promote, selectedImg, vipBenefit, vipCoverPrice, vipCoverPriceDeleteLine,
          vipCoverPriceSymbol, vipMonthAverageConsume, vipMonthCount, vipPayPrice,
          vipPayPriceSymbol);
    }
    // getResourceName gives the full name of the first missing id, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
