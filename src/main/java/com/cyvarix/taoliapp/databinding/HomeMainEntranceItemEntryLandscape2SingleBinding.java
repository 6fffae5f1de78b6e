/*
 * Binds the home_main_entrance_item_entry_landscape_2_single layout, a ConstraintLayout root with
 * one entry made of a plain bound view, an icon and a text. The inflate overloads create the tree
 * and pass it to bind. bind looks up the three children in order and constructs the binding only
 * if all exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class HomeMainEntranceItemEntryLandscape2SingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View entryLandscape2Bound;

  @NonNull
  public final ImageView entryLandscape2Icon;

  @NonNull
  public final TextView entryLandscape2Text;

  private HomeMainEntranceItemEntryLandscape2SingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View entryLandscape2Bound, @NonNull ImageView entryLandscape2Icon,
      @NonNull TextView entryLandscape2Text) {
    this.rootView = rootView;
    this.entryLandscape2Bound = entryLandscape2Bound;
    this.entryLandscape2Icon = entryLandscape2Icon;
    this.entryLandscape2Text = entryLandscape2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2SingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2SingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_2_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2SingleBinding bind(@NonNull View rootView) {
    int id;
    // Example: if entryLandscape2Icon is absent, the block breaks with id set to
    // R.id.entryLandscape2Icon and entryLandscape2Text is never looked up.
    missingId: {
      id = R.id.entryLandscape2Bound;
      View entryLandscape2Bound = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2Bound == null) {
        break missingId;
      }

      id = R.id.entryLandscape2Icon;
      ImageView entryLandscape2Icon = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2Icon == null) {
        break missingId;
      }

      id = R.id.entryLandscape2Text;
      TextView entryLandscape2Text = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2Text == null) {
        break missingId;
      }

      // The unchecked cast of rootView throws ClassCastException when the layout root is some
      // other type.
      return new HomeMainEntranceItemEntryLandscape2SingleBinding((ConstraintLayout) rootView,
          entryLandscape2Bound, entryLandscape2Icon, entryLandscape2Text);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
