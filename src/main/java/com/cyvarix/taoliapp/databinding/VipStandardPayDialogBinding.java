/*
 * Binds vip_standard_pay_dialog, a RoundLinearLayout root holding an agreement label, a close
 * image, a product RecyclerView and a RoundFrameLayout named upgrade. inflate leads into bind.
 * bind finds the four children in order and either returns an immutable holder or throws naming
 * the first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;

public final class VipStandardPayDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView payProductList;

  /**
   * Typed as RoundFrameLayout, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final RoundFrameLayout upgrade;

  private VipStandardPayDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView agreement, @NonNull ImageView close, @NonNull RecyclerView payProductList,
      @NonNull RoundFrameLayout upgrade) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.payProductList = payProductList;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStandardPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStandardPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent to build the root's layout params.
    // The addView below is the only place the root is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_standard_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStandardPayDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report which view was missing;
      // only the first gap in this order is reported.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.payProductList;
      RecyclerView payProductList = ViewBindings.findChildViewById(rootView, id);
      if (payProductList == null) {
        break missingId;
      }

      id = R.id.upgrade;
      RoundFrameLayout upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so the dialog layout's top view must be a
      // RoundLinearLayout or ClassCastException is thrown.
      return new VipStandardPayDialogBinding((RoundLinearLayout) rootView, agreement, close,
          payProductList, upgrade);
    }
    // For example, if payProductList is the first view not found, the message ends in
    // ":id/payProductList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
