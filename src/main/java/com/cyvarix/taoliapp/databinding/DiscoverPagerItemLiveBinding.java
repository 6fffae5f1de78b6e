/*
 * Binds the views of the discover_pager_item_live layout to typed fields so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through an inflate method,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up seventeen child views by id in a fixed order and builds the object only if every one is
 * found. The first absent id ends the search and surfaces as a NullPointerException naming that
 * id. The root itself must be a ConstraintLayout, because bind casts it.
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

/**
 * Every field is final and set once in the private constructor, so an instance always points at
 * the one view tree it was built from; a newly inflated tree needs a new bind call.
 */
public final class DiscoverPagerItemLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility for the views it references.
   */
  @NonNull
  public final Group groupBookLive;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final ConstraintLayout liveClBottom;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView onlyVip;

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

  /**
   * Countdown widget from the countdownview library; bind only locates it and does not start or
   * configure it.
   */
  @NonNull
  public final CountdownView viewCountDown;

  /**
   * Declared as a plain View, so any view class placed under view_layer satisfies the lookup.
   */
  @NonNull
  public final View viewLayer;

  /**
   * Private so that instances come only from bind, which passes only views already checked
   * non-null and found under the same root.
   */
  private DiscoverPagerItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBookLive, @NonNull ImageView ivRight,
      @NonNull LottieAnimationView lavLiving, @NonNull ConstraintLayout liveClBottom,
      @NonNull LinearLayout llLiving, @NonNull TextView onlyVip,
      @NonNull ShapeableImageView sivLiveCover, @NonNull TextView tvBookLive,
      @NonNull TextView tvBookLiveTop, @NonNull TextView tvLiveDesc, @NonNull TextView tvLiveEnd,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvMoreLive, @NonNull TextView tvRight,
      @NonNull TextView tvTime, @NonNull CountdownView viewCountDown, @NonNull View viewLayer) {
    this.rootView = rootView;
    this.groupBookLive = groupBookLive;
    this.ivRight = ivRight;
    this.lavLiving = lavLiving;
    this.liveClBottom = liveClBottom;
    this.llLiving = llLiving;
    this.onlyVip = onlyVip;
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
  public static DiscoverPagerItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build matching layout params
    // and inflate returns the new root rather than the parent; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.discover_pager_item_live, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerItemLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      id = R.id.onlyVip;
      TextView onlyVip = ViewBindings.findChildViewById(rootView, id);
      if (onlyVip == null) {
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
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DiscoverPagerItemLiveBinding((ConstraintLayout) rootView, groupBookLive, ivRight,
          lavLiving, liveClBottom, llLiving, onlyVip, sivLiveCover, tvBookLive, tvBookLiveTop,
          tvLiveDesc, tvLiveEnd, tvLiveTitle, tvMoreLive, tvRight, tvTime, viewCountDown,
          viewLayer);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
