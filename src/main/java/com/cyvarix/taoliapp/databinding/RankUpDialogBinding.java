/*
 * Holds typed references to the views of the rank_up_dialog layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up six required child views by id and builds
 * the holder only when all six are found. Otherwise it throws a NullPointerException naming the
 * first id that is missing. Every field is final and set once, so a binding always reflects the
 * one tree it was made from.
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

public final class RankUpDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the given view to ConstraintLayout, so a tree with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvLookRank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private RankUpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivPic,
      @NonNull TextView tvLookRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvLookRank = tvLookRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout params are applied and the view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while parent still supplies layout params. Attaching is done by hand below. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.rank_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankUpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so each call reports at most one
    // missing id.
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_look_rank;
      TextView tvLookRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RankUpDialogBinding((ConstraintLayout) rootView, ivBell, ivBg, ivClose, ivPic,
          tvLookRank, tvTitle);
    }
    // id still holds the failed lookup. For example, if the bell, bg and close views are found but
    // iv_pic is not, R.id.iv_pic is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
