/*
 * Binds vip_standard_type_item, a ConstraintLayout with seven required children. These are price,
 * sum, title and unit labels, hot and selection-background images, and a plain View named
 * vipCoverPriceDeleteLine. inflate produces the tree and calls bind. bind finds each child in
 * order and wraps them in a holder that never changes, throwing with the resource name of the
 * first one it cannot find.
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

public final class VipStandardTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverPrice;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  /**
   * Declared as plain View, so only a missing view, never a wrong view class, can make its lookup
   * fail.
   */
  @NonNull
  public final View vipCoverPriceDeleteLine;

  /**
   * The seven child parameters follow the same order as the lookups in bind.
   */
  private VipStandardTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverPrice, @NonNull ImageView hot, @NonNull ImageView selectBg,
      @NonNull TextView sum, @NonNull TextView title, @NonNull TextView unit,
      @NonNull View vipCoverPriceDeleteLine) {
    this.rootView = rootView;
    this.coverPrice = coverPrice;
    this.hot = hot;
    this.selectBg = selectBg;
    this.sum = sum;
    this.title = title;
    this.unit = unit;
    this.vipCoverPriceDeleteLine = vipCoverPriceDeleteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStandardTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStandardTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only decides the root's layout params type, and
    // attaching is done only by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_standard_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStandardTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup casts its result to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException rather than reaching the break.
      id = R.id.coverPrice;
      TextView coverPrice = ViewBindings.findChildViewById(rootView, id);
      if (coverPrice == null) {
        break missingId;
      }

      id = R.id.hot;
      ImageView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.selectBg;
      ImageView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every other view is present.
      id = R.id.vipCoverPriceDeleteLine;
      View vipCoverPriceDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverPriceDeleteLine == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a ConstraintLayout.
      return new VipStandardTypeItemBinding((ConstraintLayout) rootView, coverPrice, hot, selectBg,
          sum, title, unit, vipCoverPriceDeleteLine);
    }
    // For example, if coverPrice, hot and selectBg are found but sum is missing, id holds R.id.sum
    // and the message ends in ":id/sum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
