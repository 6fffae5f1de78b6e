/*
 * Wraps the vip_intro_item_product_grid_member layout, a ConstraintLayout root that holds one
 * RecyclerView child. The inflate overloads hand the tree to bind, which finds the RecyclerView by
 * id and returns the holder. If the layout has no view with that id, bind throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemProductGridMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberProducts;

  private VipIntroItemProductGridMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberProducts) {
    this.rootView = rootView;
    this.memberProducts = memberProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemProductGridMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductGridMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added by hand if
    // requested. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.vip_intro_item_product_grid_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductGridMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberProducts;
      RecyclerView memberProducts = ViewBindings.findChildViewById(rootView, id);
      if (memberProducts == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VipIntroItemProductGridMemberBinding((ConstraintLayout) rootView, memberProducts);
    }
    // Reached only through the break, so the message carries the full resource name of
    // R.id.memberProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
