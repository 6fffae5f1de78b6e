/*
 * Holds typed references to the views of the item_head_menu_btn_vertical layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind takes flContainer from the root itself, looks up four child views by
 * id, and throws an exception naming the first one it cannot find.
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

public final class ItemHeadMenuBtnVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so changes
   * made through either field touch one view.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View vLine;

  private ItemHeadMenuBtnVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContainer, @NonNull ImageView ivTabIcon,
      @NonNull ImageView ivTag, @NonNull TextView tvTabName, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTabIcon = ivTabIcon;
    this.ivTag = ivTag;
    this.tvTabName = tvTabName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadMenuBtnVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout_ attributes, so
    // the eventual container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadMenuBtnVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The manual addView below
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_head_menu_btn_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadMenuBtnVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. For
    // example, if tv_tab_name is absent, the message names it and v_line is never checked.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a single child id is checked.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemHeadMenuBtnVerticalBinding((ConstraintLayout) rootView, flContainer, ivTabIcon,
          ivTag, tvTabName, vLine);
    }
    // The full package:id/entry resource name of the missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
