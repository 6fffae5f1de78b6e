/*
 * Resolves the recall dialog layout into typed fields under a ConstraintLayout root: a content
 * ConstraintLayout, two anchor views, a Barrier, two ImageViews and three TextViews. Callers get
 * an instance from inflate, which builds the tree from the layout resource and calls bind, or from
 * bind on an existing tree. bind walks the nine ids in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. Otherwise every field is non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapDialogRecallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested content container, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final View confirmBottomAnchor;

  @NonNull
  public final View confirmTopAnchor;

  /**
   * The Barrier is found by id like any other child, so it must carry the confirmTopBarrier id
   * inside the tree.
   */
  @NonNull
  public final Barrier confirmTopBarrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchange;

  /**
   * Named tvTile after the tv_tile id it is found under.
   */
  @NonNull
  public final TextView tvTile;

  private RoadmapDialogRecallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContent, @NonNull View confirmBottomAnchor,
      @NonNull View confirmTopAnchor, @NonNull Barrier confirmTopBarrier,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopPic, @NonNull TextView tvDesc,
      @NonNull TextView tvExchange, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.clDialogContent = clDialogContent;
    this.confirmBottomAnchor = confirmBottomAnchor;
    this.confirmTopAnchor = confirmTopAnchor;
    this.confirmTopBarrier = confirmTopBarrier;
    this.ivClose = ivClose;
    this.ivTopPic = ivTopPic;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only lends layout params. With attachToParent
    // true, it is added by addView before binding.
    View root = inflater.inflate(R.layout.roadmap_dialog_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogRecallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Ids here use underscores for some views and camelCase for others, so the lookup uses
    // R.id.cl_dialog_content while the field is clDialogContent.
    missingId: {
      // Order matters for the message: if both cl_dialog_content and tv_desc are missing, only
      // cl_dialog_content is reported.
      id = R.id.cl_dialog_content;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      id = R.id.confirmBottomAnchor;
      View confirmBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomAnchor == null) {
        break missingId;
      }

      id = R.id.confirmTopAnchor;
      View confirmTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopAnchor == null) {
        break missingId;
      }

      id = R.id.confirmTopBarrier;
      Barrier confirmTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopBarrier == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_pic;
      ImageView ivTopPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException follows after all lookups succeed.
      return new RoadmapDialogRecallBinding((ConstraintLayout) rootView, clDialogContent,
          confirmBottomAnchor, confirmTopAnchor, confirmTopBarrier, ivClose, ivTopPic, tvDesc,
          tvExchange, tvTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
