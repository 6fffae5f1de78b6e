/*
 * Holds typed references to the three views of the customer service item layout. `inflate` builds
 * the tree from that layout and passes it to `bind`. `bind` looks up a nested ConstraintLayout, an
 * ImageView and a TextView by id and returns them together with the root. A missing id ends `bind`
 * with a NullPointerException carrying the resource name of the first view not found.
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

public final class ItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCustomerServiceCl;

  @NonNull
  public final ImageView itemCustomerServiceIv;

  @NonNull
  public final TextView itemCustomerServiceTv;

  private ItemCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCustomerServiceCl, @NonNull ImageView itemCustomerServiceIv,
      @NonNull TextView itemCustomerServiceTv) {
    this.rootView = rootView;
    this.itemCustomerServiceCl = itemCustomerServiceCl;
    this.itemCustomerServiceIv = itemCustomerServiceIv;
    this.itemCustomerServiceTv = itemCustomerServiceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the `addView` call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    // A true attachToParent with a null parent fails at `addView`, since parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order Cl, Iv, Tv with `id` updated first. For example, if
    // `itemCustomerServiceIv` is missing, the message names it and `itemCustomerServiceTv` is
    // never looked up.
    missingId: {
      id = R.id.itemCustomerServiceCl;
      // This ConstraintLayout comes from an id lookup, separate from the root, which is only cast
      // below.
      ConstraintLayout itemCustomerServiceCl = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceCl == null) {
        break missingId;
      }

      id = R.id.itemCustomerServiceIv;
      ImageView itemCustomerServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceIv == null) {
        break missingId;
      }

      id = R.id.itemCustomerServiceTv;
      TextView itemCustomerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerServiceTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new ItemCustomerServiceBinding((ConstraintLayout) rootView, itemCustomerServiceCl,
          itemCustomerServiceIv, itemCustomerServiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
