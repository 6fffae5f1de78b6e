/*
 * Wraps the du_item_menu_item layout, a LinearLayout holding an icon and a name label, so callers
 * reach both children through typed fields. Both inflate overloads end in bind, which looks up
 * each child by id and builds the holder. getRoot returns the LinearLayout to place in a
 * hierarchy.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

public final class DuItemMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemIconIv;

  @NonNull
  public final TextView menuItemNameTv;

  private DuItemMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuItemIconIv,
      @NonNull TextView menuItemNameTv) {
    this.rootView = rootView;
    this.menuItemIconIv = menuItemIconIv;
    this.menuItemNameTv = menuItemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; addView below does the
    // attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.du_item_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuItemMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its id can be reported.
    int id;
    // Children are checked icon first, then name; on the first absent one, id still holds that
    // child's id for the error.
    missingId: {
      id = R.id.menuItemIconIv;
      ImageView menuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIconIv == null) {
        break missingId;
      }

      id = R.id.menuItemNameTv;
      TextView menuItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DuItemMenuItemBinding((LinearLayout) rootView, menuItemIconIv, menuItemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
