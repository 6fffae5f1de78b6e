/*
 * Binds the vip_float_entry_member layout, whose views are inflated straight into a
 * caller-supplied parent, to eight typed fields. inflate adds the layout's views to that parent
 * and then binds the parent itself, so getRoot returns the parent. The parent is not a view
 * created from this layout. bind looks the eight ids up in order and throws with the name of the
 * first one not found.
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

public final class VipFloatEntryMemberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView vipFloatEntryArrow;

  @NonNull
  public final ImageView vipFloatEntryBg;

  @NonNull
  public final ImageView vipFloatEntryClose;

  @NonNull
  public final TextView vipFloatEntryDesc;

  @NonNull
  public final TextView vipFloatEntryExpiredInd;

  @NonNull
  public final Group vipFloatEntryGroup;

  @NonNull
  public final ImageView vipFloatEntryIcon;

  @NonNull
  public final TextView vipFloatEntryTitle;

  private VipFloatEntryMemberBinding(@NonNull View rootView, @NonNull ImageView vipFloatEntryArrow,
      @NonNull ImageView vipFloatEntryBg, @NonNull ImageView vipFloatEntryClose,
      @NonNull TextView vipFloatEntryDesc, @NonNull TextView vipFloatEntryExpiredInd,
      @NonNull Group vipFloatEntryGroup, @NonNull ImageView vipFloatEntryIcon,
      @NonNull TextView vipFloatEntryTitle) {
    this.rootView = rootView;
    this.vipFloatEntryArrow = vipFloatEntryArrow;
    this.vipFloatEntryBg = vipFloatEntryBg;
    this.vipFloatEntryClose = vipFloatEntryClose;
    this.vipFloatEntryDesc = vipFloatEntryDesc;
    this.vipFloatEntryExpiredInd = vipFloatEntryExpiredInd;
    this.vipFloatEntryGroup = vipFloatEntryGroup;
    this.vipFloatEntryIcon = vipFloatEntryIcon;
    this.vipFloatEntryTitle = vipFloatEntryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are placed directly into it.
   */
  @NonNull
  public static VipFloatEntryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", because the
    // @NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to the two-argument inflate attaches the inflated views to parent.
    // bind then searches parent for the ids.
    inflater.inflate(R.layout.vip_float_entry_member, parent);
    return bind(parent);
  }

  @NonNull
  public static VipFloatEntryMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup, so the break leaves id naming the view that failed. For
    // example, if the arrow, bg and close views are found but vipFloatEntryDesc is not, the
    // message names vipFloatEntryDesc and the last four lookups never run.
    missingId: {
      id = R.id.vipFloatEntryArrow;
      ImageView vipFloatEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryArrow == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryBg;
      ImageView vipFloatEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryBg == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryClose;
      ImageView vipFloatEntryClose = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryClose == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryDesc;
      TextView vipFloatEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryDesc == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryExpiredInd;
      TextView vipFloatEntryExpiredInd = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryExpiredInd == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryGroup;
      Group vipFloatEntryGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryGroup == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryIcon;
      ImageView vipFloatEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryIcon == null) {
        break missingId;
      }

      id = R.id.vipFloatEntryTitle;
      TextView vipFloatEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipFloatEntryTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. Unlike bindings with a typed root, the given
      // view is stored without a cast.
      return new VipFloatEntryMemberBinding(rootView, vipFloatEntryArrow, vipFloatEntryBg,
          vipFloatEntryClose, vipFloatEntryDesc, vipFloatEntryExpiredInd, vipFloatEntryGroup,
          vipFloatEntryIcon, vipFloatEntryTitle);
    }
    // Resolves the int id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
