/*
 * Holds the sixteen child views of the discover_item_live layout under a ConstraintLayout root,
 * among them a ConstraintLayout Group, a Lottie animation view, a CountdownView, a nested
 * ConstraintLayout and eight text views. inflate builds the layout and passes it to bind, which
 * searches each id in a fixed order and throws at the first one missing, so a returned holder has
 * every field filled. The root is kept in rootView and returned by getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class DiscoverItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group groupBookLive;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LottieAnimationView lavLiving;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout liveClBottom;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final ShapeableImageView sivLiveCover;

  @NonNull
  public final TextView tvBookLive;

  @NonNull
  public final TextView tvBookLiveTop;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CountdownView viewCountDown;

  @NonNull
  public final View viewLayer;

  /**
   * Eight of the parameters are TextViews, so their order here must match the call at the end of
   * bind; the compiler cannot catch a swap between them.
   */
  private DiscoverItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBookLive, @NonNull ImageView ivRight,
      @NonNull LottieAnimationView lavLiving, @NonNull ConstraintLayout liveClBottom,
      @NonNull LinearLayout llLiving, @NonNull ShapeableImageView sivLiveCover,
      @NonNull TextView tvBookLive, @NonNull TextView tvBookLiveTop, @NonNull TextView tvLiveDesc,
      @NonNull TextView tvLiveEnd, @NonNull TextView tvLiveTitle, @NonNull TextView tvMoreLive,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull CountdownView viewCountDown,
      @NonNull View viewLayer) {
    this.rootView = rootView;
    this.groupBookLive = groupBookLive;
    this.ivRight = ivRight;
    this.lavLiving = lavLiving;
    this.liveClBottom = liveClBottom;
    this.llLiving = llLiving;
    this.sivLiveCover = sivLiveCover;
    this.tvBookLive = tvBookLive;
    this.tvBookLiveTop = tvBookLiveTop;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveEnd = tvLiveEnd;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMoreLive = tvMoreLive;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.viewCountDown = viewCountDown;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it; the attach step below
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.discover_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order; id is reassigned before each one, so a break leaves it on
    // the first absent view. For example, if lav_living is missing, the exception names
    // R.id.lav_living and the remaining thirteen ids are never searched.
    missingId: {
      id = R.id.group_book_live;
      Group groupBookLive = ViewBindings.findChildViewById(rootView, id);
      if (groupBookLive == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lav_living;
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.live_cl_bottom;
      ConstraintLayout liveClBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveClBottom == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.siv_live_cover;
      ShapeableImageView sivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (sivLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_book_live;
      TextView tvBookLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLive == null) {
        break missingId;
      }

      id = R.id.tv_book_live_top;
      TextView tvBookLiveTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLiveTop == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_end;
      TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_count_down;
      CountdownView viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.view_layer;
      // Because this is a plain View, any widget under view_layer passes; the typed fields throw
      // ClassCastException at assignment if the layout puts a different widget type under their
      // id.
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DiscoverItemLiveBinding((ConstraintLayout) rootView, groupBookLive, ivRight,
          lavLiving, liveClBottom, llLiving, sivLiveCover, tvBookLive, tvBookLiveTop, tvLiveDesc,
          tvLiveEnd, tvLiveTitle, tvMoreLive, tvRight, tvTime, viewCountDown, viewLayer);
    }
    // The message uses the full resource name of the missing id, with its package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
