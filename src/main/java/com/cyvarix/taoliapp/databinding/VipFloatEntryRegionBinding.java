/*
 * Binds the vip_float_entry_region layout, inflated directly into a required parent, to six typed
 * fields. inflate attaches the layout's views to parent and then calls bind on parent. That makes
 * the parent the binding's root, not a view from the layout. bind checks the six ids in a fixed
 * order and throws, naming the first missing one, instead of returning a partial binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipFloatEntryRegionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView regionVipFloatEntryArrow;

  @NonNull
  public final ImageView regionVipFloatEntryBg;

  @NonNull
  public final ImageView regionVipFloatEntryClose;

  @NonNull
  public final TextView regionVipFloatEntryDesc;

  @NonNull
  public final Group regionVipFloatEntryGroup;

  @NonNull
  public final TextView regionVipFloatEntryTitle;

  private VipFloatEntryRegionBinding(@NonNull View rootView,
      @NonNull ImageView regionVipFloatEntryArrow, @NonNull ImageView regionVipFloatEntryBg,
      @NonNull ImageView regionVipFloatEntryClose, @NonNull TextView regionVipFloatEntryDesc,
      @NonNull Group regionVipFloatEntryGroup, @NonNull TextView regionVipFloatEntryTitle) {
    this.rootView = rootView;
    this.regionVipFloatEntryArrow = regionVipFloatEntryArrow;
    this.regionVipFloatEntryBg = regionVipFloatEntryBg;
    this.regionVipFloatEntryClose = regionVipFloatEntryClose;
    this.regionVipFloatEntryDesc = regionVipFloatEntryDesc;
    this.regionVipFloatEntryGroup = regionVipFloatEntryGroup;
    this.regionVipFloatEntryTitle = regionVipFloatEntryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent because the views are inflated into it, not under a separate root.
   */
  @NonNull
  public static VipFloatEntryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the views to parent. Binding parent
    // afterwards lets bind find them among its descendants.
    inflater.inflate(R.layout.vip_float_entry_region, parent);
    return bind(parent);
  }

  @NonNull
  public static VipFloatEntryRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. For
    // example, if regionVipFloatEntryArrow is missing, id is R.id.regionVipFloatEntryArrow and the
    // other five lookups are skipped.
    missingId: {
      id = R.id.regionVipFloatEntryArrow;
      ImageView regionVipFloatEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryArrow == null) {
        break missingId;
      }

      id = R.id.regionVipFloatEntryBg;
      ImageView regionVipFloatEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryBg == null) {
        break missingId;
      }

      id = R.id.regionVipFloatEntryClose;
      ImageView regionVipFloatEntryClose = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryClose == null) {
        break missingId;
      }

      id = R.id.regionVipFloatEntryDesc;
      TextView regionVipFloatEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryDesc == null) {
        break missingId;
      }

      id = R.id.regionVipFloatEntryGroup;
      Group regionVipFloatEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryGroup == null) {
        break missingId;
      }

      id = R.id.regionVipFloatEntryTitle;
      TextView regionVipFloatEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionVipFloatEntryTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist. rootView is kept as given, with no cast.
      return new VipFloatEntryRegionBinding(rootView, regionVipFloatEntryArrow, regionVipFloatEntryBg,
          regionVipFloatEntryClose, regionVipFloatEntryDesc, regionVipFloatEntryGroup,
          regionVipFloatEntryTitle);
    }
    // getResourceName gives a readable name for the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
