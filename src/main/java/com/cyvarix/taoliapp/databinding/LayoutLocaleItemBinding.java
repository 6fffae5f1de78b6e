/*
 * Binds the layout_locale_item layout: a FrameLayout root with an ImageView, a nested FrameLayout
 * and a TextView. inflate creates the tree, adds it to a parent if asked, and delegates to bind.
 * bind checks the three ids in turn and constructs the binding only when all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutLocaleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * bind assigns its lookup result to this FrameLayout type. The view with the ll_selected id in
   * the XML must therefore be a FrameLayout or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llSelected;

  @NonNull
  public final TextView tvLocale;

  /**
   * Private, so only bind can create an instance, once all three lookups have returned views.
   */
  private LayoutLocaleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout llSelected, @NonNull TextView tvLocale) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llSelected = llSelected;
    this.tvLocale = tvLocale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_locale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocaleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order. id tracks the last one tried, so a missing iv_selected ends the
    // checks before ll_selected or tv_locale are looked up, and the message names iv_selected.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      FrameLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.tv_locale;
      TextView tvLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvLocale == null) {
        break missingId;
      }

      // The cast requires the XML root to be a FrameLayout.
      return new LayoutLocaleItemBinding((FrameLayout) rootView, ivSelected, llSelected, tvLocale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
