/*
 * Wraps the HSK bottom content item layout, whose root is a CardView, and exposes its single
 * AppCompatTextView. `inflate` builds the layout and calls `bind`, which finds the text view by id
 * and casts the root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemDialogHskBottomContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView hskBottomContentTv;

  private ItemDialogHskBottomContentBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView hskBottomContentTv) {
    this.rootView = rootView;
    this.hskBottomContentTv = hskBottomContentTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets its type shape the root's layout params; the view is added to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_hsk_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding bind(@NonNull View rootView) {
    // With a single view to find, a plain `if` replaces the labelled block: a null lookup throws
    // NullPointerException with the resource name of `hskBottomContentTv`.
    int id = R.id.hskBottomContentTv;
    AppCompatTextView hskBottomContentTv = ViewBindings.findChildViewById(rootView, id);
    if (hskBottomContentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CardView throws ClassCastException here, after the text view was found.
    return new ItemDialogHskBottomContentBinding((CardView) rootView, hskBottomContentTv);
  }
}
