/*
 * Binds the rank_list_item layout: a ConstraintLayout root, also exposed as clRoot, and six child
 * views for an image, four texts and a background. Both inflate overloads read the layout and call
 * bind on its root. bind casts the root, finds each child by id in a fixed order and builds the
 * instance through the private constructor, or throws a NullPointerException naming the first id
 * not found. Fields are final, so a binding stays tied to the row view it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class RankListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivName;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUpper;

  @NonNull
  public final View viewBg;

  /**
   * Reached only from bind, after all six child lookups have returned non-null.
   */
  private RankListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView sivName,
      @NonNull TextView tvExp, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvUpper, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.sivName = sivName;
    this.tvExp = tvExp;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUpper = tvUpper;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the row's own root. A parent, when
    // given, only provides layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casts the root itself, so it is never reported missing. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Assigning id before each lookup is what lets a break report the right view. If siv_name
      // and view_bg were both missing, only siv_name would be named.
      id = R.id.siv_name;
      ShapeableImageView sivName = ViewBindings.findChildViewById(rootView, id);
      if (sivName == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_upper;
      TextView tvUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvUpper == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new RankListItemBinding((ConstraintLayout) rootView, clRoot, sivName, tvExp, tvName,
          tvRank, tvUpper, viewBg);
    }
    // getResourceName expands the int id into the full package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
