/*
 * Binds the item_freebies_desc_pdf layout's views to typed final fields so callers skip their own
 * lookups. Both inflate overloads end in bind, which finds each required child by id and builds
 * the holder only when all of them exist. The root must be a FrameLayout, and it is exposed twice:
 * through getRoot() and as itemFreebiesDescPdfFl.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemFreebiesDescPdfBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to FrameLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout itemFreebiesDescPdfCl;

  /**
   * This field is not found by id: bind fills it with the root itself, so it is always the same
   * object as rootView and can never be reported missing.
   */
  @NonNull
  public final FrameLayout itemFreebiesDescPdfFl;

  @NonNull
  public final ImageView itemFreebiesDescPdfIv;

  @NonNull
  public final ImageView itemFreebiesEnterIv;

  @NonNull
  public final TextView itemFreebiesPriceIv;

  @NonNull
  public final TextView itemFreebiesTitleIv;

  private ItemFreebiesDescPdfBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout itemFreebiesDescPdfCl, @NonNull FrameLayout itemFreebiesDescPdfFl,
      @NonNull ImageView itemFreebiesDescPdfIv, @NonNull ImageView itemFreebiesEnterIv,
      @NonNull TextView itemFreebiesPriceIv, @NonNull TextView itemFreebiesTitleIv) {
    this.rootView = rootView;
    this.itemFreebiesDescPdfCl = itemFreebiesDescPdfCl;
    this.itemFreebiesDescPdfFl = itemFreebiesDescPdfFl;
    this.itemFreebiesDescPdfIv = itemFreebiesDescPdfIv;
    this.itemFreebiesEnterIv = itemFreebiesEnterIv;
    this.itemFreebiesPriceIv = itemFreebiesPriceIv;
    this.itemFreebiesTitleIv = itemFreebiesTitleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreebiesDescPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_* attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreebiesDescPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the inflated view
    // rather than the parent. The parent is still given so the root gets layout params that fit
    // it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_freebies_desc_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreebiesDescPdfBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.itemFreebiesDescPdfCl;
      ConstraintLayout itemFreebiesDescPdfCl = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and the first null leaves the block, so when several views
      // are absent only the first one is named.
      if (itemFreebiesDescPdfCl == null) {
        break missingId;
      }

      FrameLayout itemFreebiesDescPdfFl = (FrameLayout) rootView;

      id = R.id.itemFreebiesDescPdfIv;
      ImageView itemFreebiesDescPdfIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreebiesDescPdfIv == null) {
        break missingId;
      }

      id = R.id.itemFreebiesEnterIv;
      ImageView itemFreebiesEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreebiesEnterIv == null) {
        break missingId;
      }

      id = R.id.itemFreebiesPriceIv;
      TextView itemFreebiesPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreebiesPriceIv == null) {
        break missingId;
      }

      id = R.id.itemFreebiesTitleIv;
      TextView itemFreebiesTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreebiesTitleIv == null) {
        break missingId;
      }

      return new ItemFreebiesDescPdfBinding((FrameLayout) rootView, itemFreebiesDescPdfCl,
          itemFreebiesDescPdfFl, itemFreebiesDescPdfIv, itemFreebiesEnterIv, itemFreebiesPriceIv,
          itemFreebiesTitleIv);
    }
    // getResourceName returns package:type/entry. A missing title view would be reported as
    // com.cyvarix.taoliapp:id/itemFreebiesTitleIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
