/*
 * Binds the user_locale_item layout: a FrameLayout root with an ImageView, an inner FrameLayout
 * and a TextView. inflate hands the freshly inflated root to bind, which resolves the three
 * children in order and only builds the object when all exist. Passing a parent with
 * attachToParent false gives the root params for that parent without adding it.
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

public final class UserLocaleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final FrameLayout llSelected;

  @NonNull
  public final TextView tvLocale;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private UserLocaleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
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
  public static UserLocaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_locale_item, parent, false);
    // When true, parent is dereferenced and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLocaleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With iv_selected present but ll_selected absent, id still
      // holds the ll_selected id when the block exits, and that name appears in the exception.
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

      return new UserLocaleItemBinding((FrameLayout) rootView, ivSelected, llSelected, tvLocale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
