/*
 * Wraps the inflated vip_intro_item_product_grid_region layout and holds a typed reference to its
 * RecyclerView, so callers reach the list without their own lookups. Both inflate overloads build
 * the view tree and pass it to bind, which returns a complete binding or throws. Callers can also
 * use bind on a tree inflated elsewhere.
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

public final class VipIntroItemProductGridRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView regionProducts;

  private VipIntroItemProductGridRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView regionProducts) {
    this.rootView = rootView;
    this.regionProducts = regionProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemProductGridRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemProductGridRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater take layout parameters from parent without adding
    // the view. Attaching happens below and only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vip_intro_item_product_grid_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemProductGridRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.regionProducts;
      RecyclerView regionProducts = ViewBindings.findChildViewById(rootView, id);
      if (regionProducts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new VipIntroItemProductGridRegionBinding((ConstraintLayout) rootView, regionProducts);
    }
    // Reached only when the lookup failed, so id still holds R.id.regionProducts and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
