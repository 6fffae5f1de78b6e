/*
 * Exposes thirteen typed child views of the home_main_entrance_item_foundation_pinyin_and_wordbook
 * layout. These are a column title plus two parallel groups of six, one prefixed pinyin and one
 * prefixed wordbook. Each group holds three ImageViews (background, mask and an icon) and three
 * TextViews (name, description and text). Every instance comes from bind, called either directly
 * on an existing view or through inflate, which builds the layout first. bind never returns a
 * partial binding: all thirteen ids must resolve, or it throws before any object is created.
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

public final class HomeMainEntranceItemFoundationPinyinAndWordbookBinding implements ViewBinding {
  /**
   * The layout's outermost view, handed out only through getRoot. Its ConstraintLayout type comes
   * from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fxColumnName;

  @NonNull
  public final ImageView pinyinEntryBg;

  @NonNull
  public final TextView pinyinEntryDesc;

  @NonNull
  public final ImageView pinyinEntryIcon2;

  @NonNull
  public final ImageView pinyinEntryMask;

  @NonNull
  public final TextView pinyinEntryName;

  @NonNull
  public final TextView pinyinEntryText;

  @NonNull
  public final ImageView wordbookEntryBg;

  @NonNull
  public final TextView wordbookEntryDesc;

  @NonNull
  public final ImageView wordbookEntryIcon;

  @NonNull
  public final ImageView wordbookEntryMask;

  @NonNull
  public final TextView wordbookEntryName;

  @NonNull
  public final TextView wordbookEntryText;

  /**
   * Private, so the only caller is bind, which has already checked that none of the thirteen views
   * is null. The fields are final and set once here, so a binding always points at the same views
   * for its lifetime.
   */
  private HomeMainEntranceItemFoundationPinyinAndWordbookBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView fxColumnName,
      @NonNull ImageView pinyinEntryBg, @NonNull TextView pinyinEntryDesc,
      @NonNull ImageView pinyinEntryIcon2, @NonNull ImageView pinyinEntryMask,
      @NonNull TextView pinyinEntryName, @NonNull TextView pinyinEntryText,
      @NonNull ImageView wordbookEntryBg, @NonNull TextView wordbookEntryDesc,
      @NonNull ImageView wordbookEntryIcon, @NonNull ImageView wordbookEntryMask,
      @NonNull TextView wordbookEntryName, @NonNull TextView wordbookEntryText) {
    this.rootView = rootView;
    this.fxColumnName = fxColumnName;
    this.pinyinEntryBg = pinyinEntryBg;
    this.pinyinEntryDesc = pinyinEntryDesc;
    this.pinyinEntryIcon2 = pinyinEntryIcon2;
    this.pinyinEntryMask = pinyinEntryMask;
    this.pinyinEntryName = pinyinEntryName;
    this.pinyinEntryText = pinyinEntryText;
    this.wordbookEntryBg = wordbookEntryBg;
    this.wordbookEntryDesc = wordbookEntryDesc;
    this.wordbookEntryIcon = wordbookEntryIcon;
    this.wordbookEntryMask = wordbookEntryMask;
    this.wordbookEntryName = wordbookEntryName;
    this.wordbookEntryText = wordbookEntryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemFoundationPinyinAndWordbookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and nothing attached, so the root gets no
    // container-specific layout params. The caller adds getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationPinyinAndWordbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which is what bind
    // expects. The parent is still supplied so the root's layout params match that container. When
    // attachToParent is true, the root is added with addView afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.home_main_entrance_item_foundation_pinyin_and_wordbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationPinyinAndWordbookBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the same order as the fields. id is reassigned before each one,
    // so whichever lookup first returns null leaves its id behind when breaking out. For example,
    // a layout missing both wordbookEntryMask and wordbookEntryText reports only
    // wordbookEntryMask, because the search stops there.
    missingId: {
      id = R.id.fxColumnName;
      TextView fxColumnName = ViewBindings.findChildViewById(rootView, id);
      if (fxColumnName == null) {
        break missingId;
      }

      id = R.id.pinyinEntryBg;
      ImageView pinyinEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryBg == null) {
        break missingId;
      }

      id = R.id.pinyinEntryDesc;
      TextView pinyinEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryDesc == null) {
        break missingId;
      }

      id = R.id.pinyinEntryIcon2;
      ImageView pinyinEntryIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryIcon2 == null) {
        break missingId;
      }

      id = R.id.pinyinEntryMask;
      ImageView pinyinEntryMask = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryMask == null) {
        break missingId;
      }

      id = R.id.pinyinEntryName;
      TextView pinyinEntryName = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryName == null) {
        break missingId;
      }

      id = R.id.pinyinEntryText;
      TextView pinyinEntryText = ViewBindings.findChildViewById(rootView, id);
      if (pinyinEntryText == null) {
        break missingId;
      }

      id = R.id.wordbookEntryBg;
      ImageView wordbookEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryBg == null) {
        break missingId;
      }

      id = R.id.wordbookEntryDesc;
      TextView wordbookEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryDesc == null) {
        break missingId;
      }

      id = R.id.wordbookEntryIcon;
      ImageView wordbookEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryIcon == null) {
        break missingId;
      }

      id = R.id.wordbookEntryMask;
      ImageView wordbookEntryMask = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryMask == null) {
        break missingId;
      }

      id = R.id.wordbookEntryName;
      TextView wordbookEntryName = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryName == null) {
        break missingId;
      }

      id = R.id.wordbookEntryText;
      TextView wordbookEntryText = ViewBindings.findChildViewById(rootView, id);
      if (wordbookEntryText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is cast to ConstraintLayout, so
      // binding a view of another type throws ClassCastException here instead of the missing-view
      // error.
      return new HomeMainEntranceItemFoundationPinyinAndWordbookBinding((ConstraintLayout) rootView,
          fxColumnName, pinyinEntryBg, pinyinEntryDesc, pinyinEntryIcon2, pinyinEntryMask,
          pinyinEntryName, pinyinEntryText, wordbookEntryBg, wordbookEntryDesc, wordbookEntryIcon,
          wordbookEntryMask, wordbookEntryName, wordbookEntryText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The exception message
    // therefore reads as "Missing required view with ID: " followed by that name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
