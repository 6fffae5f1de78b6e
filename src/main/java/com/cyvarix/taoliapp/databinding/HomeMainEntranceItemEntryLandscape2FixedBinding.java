/*
 * Binds the home_main_entrance_item_entry_landscape_2_fixed layout, which carries two parallel
 * entries, each a plain bound view, an ImageView and a TextView, told apart by the Of1 and Of2
 * suffixes. Inflating builds the tree and passes it to bind. bind must find all six children
 * before constructing the binding; otherwise it throws a NullPointerException naming the first id
 * not found.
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

public final class HomeMainEntranceItemEntryLandscape2FixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get listeners, visibility and background but no widget-specific
   * methods.
   */
  @NonNull
  public final View entryLandscape2BoundOf1;

  @NonNull
  public final View entryLandscape2BoundOf2;

  @NonNull
  public final ImageView entryLandscape2IconOf1;

  @NonNull
  public final ImageView entryLandscape2IconOf2;

  @NonNull
  public final TextView entryLandscape2TextOf1;

  @NonNull
  public final TextView entryLandscape2TextOf2;

  /**
   * Private; bind is the sole caller, and only after all six lookups have returned non-null views.
   */
  private HomeMainEntranceItemEntryLandscape2FixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View entryLandscape2BoundOf1, @NonNull View entryLandscape2BoundOf2,
      @NonNull ImageView entryLandscape2IconOf1, @NonNull ImageView entryLandscape2IconOf2,
      @NonNull TextView entryLandscape2TextOf1, @NonNull TextView entryLandscape2TextOf2) {
    this.rootView = rootView;
    this.entryLandscape2BoundOf1 = entryLandscape2BoundOf1;
    this.entryLandscape2BoundOf2 = entryLandscape2BoundOf2;
    this.entryLandscape2IconOf1 = entryLandscape2IconOf1;
    this.entryLandscape2IconOf2 = entryLandscape2IconOf2;
    this.entryLandscape2TextOf1 = entryLandscape2TextOf1;
    this.entryLandscape2TextOf2 = entryLandscape2TextOf2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2FixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2FixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the explicit addView below does the attaching;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_2_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2FixedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both entryLandscape2IconOf1 and entryLandscape2TextOf2 are
    // absent, id stops at entryLandscape2IconOf1 and only that id is reported.
    missingId: {
      id = R.id.entryLandscape2BoundOf1;
      View entryLandscape2BoundOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2BoundOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape2BoundOf2;
      View entryLandscape2BoundOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2BoundOf2 == null) {
        break missingId;
      }

      id = R.id.entryLandscape2IconOf1;
      ImageView entryLandscape2IconOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2IconOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape2IconOf2;
      ImageView entryLandscape2IconOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2IconOf2 == null) {
        break missingId;
      }

      id = R.id.entryLandscape2TextOf1;
      TextView entryLandscape2TextOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2TextOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape2TextOf2;
      TextView entryLandscape2TextOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2TextOf2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new HomeMainEntranceItemEntryLandscape2FixedBinding((ConstraintLayout) rootView,
          entryLandscape2BoundOf1, entryLandscape2BoundOf2, entryLandscape2IconOf1,
          entryLandscape2IconOf2, entryLandscape2TextOf1, entryLandscape2TextOf2);
    }
    // Converts the numeric id to its package:id/name string for the message; an id unknown to
    // these resources would instead throw from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
