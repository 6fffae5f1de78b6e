/*
 * Holds typed references to the views of the vip_intro_region_fragment layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each of the nineteen child views by id and hands them to the
 * private constructor, which stores them in public final fields. The FrameLayout root is kept
 * separately and returned by getRoot. An instance only exists after every lookup has succeeded, so
 * none of its view fields holds null.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroRegionFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and is reached through getRoot, typed as the
   * FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView promotionDesc;

  @NonNull
  public final TextView promotionDiscountRatio;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references as one unit, so
   * changing this view's visibility changes those views too.
   */
  @NonNull
  public final Group promotionGroup;

  @NonNull
  public final View promotionUnderline;

  @NonNull
  public final ImageView regionHeaderBg;

  @NonNull
  public final ImageView regionHeaderIcon;

  @NonNull
  public final FrameLayout regionVipContainer;

  @NonNull
  public final NestedScrollView regionVipScroller;

  @NonNull
  public final ConstraintLayout regionVipStateContainer;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView stateDate;

  @NonNull
  public final ImageView stateFeedback;

  @NonNull
  public final TextView stateGoto;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null. The parameter order must match the argument order at the end of bind, because
   * several parameters share the same type and a swap would still compile.
   */
  private VipIntroRegionFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull View bottomAnchor, @NonNull RecyclerView products, @NonNull TextView promotionDesc,
      @NonNull TextView promotionDiscountRatio, @NonNull Group promotionGroup,
      @NonNull View promotionUnderline, @NonNull ImageView regionHeaderBg,
      @NonNull ImageView regionHeaderIcon, @NonNull FrameLayout regionVipContainer,
      @NonNull NestedScrollView regionVipScroller,
      @NonNull ConstraintLayout regionVipStateContainer, @NonNull TextView remark,
      @NonNull TextView stateDate, @NonNull ImageView stateFeedback, @NonNull TextView stateGoto,
      @NonNull TextView stateTitle, @NonNull TextView subscribe, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.bottomAnchor = bottomAnchor;
    this.products = products;
    this.promotionDesc = promotionDesc;
    this.promotionDiscountRatio = promotionDiscountRatio;
    this.promotionGroup = promotionGroup;
    this.promotionUnderline = promotionUnderline;
    this.regionHeaderBg = regionHeaderBg;
    this.regionHeaderIcon = regionHeaderIcon;
    this.regionVipContainer = regionVipContainer;
    this.regionVipScroller = regionVipScroller;
    this.regionVipStateContainer = regionVipStateContainer;
    this.remark = remark;
    this.stateDate = stateDate;
    this.stateFeedback = stateFeedback;
    this.stateGoto = stateGoto;
    this.stateTitle = stateTitle;
    this.subscribe = subscribe;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build LayoutParams from, so any layout
   * attributes on the root element are not applied, and the result is not attached anywhere.
   */
  @NonNull
  public static VipIntroRegionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroRegionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of parent. When parent
    // is non-null, it is still used to create LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.vip_intro_region_fragment, parent, false);
    // The root is attached by hand after inflation, so bind always receives the layout root. If
    // attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that has already been inflated from this layout. The lookups run in a fixed order
   * and stop at the first id that is absent. The cast to FrameLayout throws ClassCastException if
   * the root has another type.
   */
  @NonNull
  public static VipIntroRegionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block is the single exit for every failed lookup. A break skips the constructor
    // call and lands on the error code below, and at that point id still holds the id that was
    // just searched for.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches beneath rootView. It returns null rather than throwing when
      // nothing matches, and each null check turns that into a break.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.promotionDesc;
      TextView promotionDesc = ViewBindings.findChildViewById(rootView, id);
      if (promotionDesc == null) {
        break missingId;
      }

      id = R.id.promotionDiscountRatio;
      TextView promotionDiscountRatio = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountRatio == null) {
        break missingId;
      }

      id = R.id.promotionGroup;
      Group promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
        break missingId;
      }

      id = R.id.promotionUnderline;
      View promotionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (promotionUnderline == null) {
        break missingId;
      }

      id = R.id.regionHeaderBg;
      ImageView regionHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (regionHeaderBg == null) {
        break missingId;
      }

      id = R.id.regionHeaderIcon;
      ImageView regionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.regionVipContainer;
      FrameLayout regionVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionVipContainer == null) {
        break missingId;
      }

      id = R.id.regionVipScroller;
      NestedScrollView regionVipScroller = ViewBindings.findChildViewById(rootView, id);
      if (regionVipScroller == null) {
        break missingId;
      }

      id = R.id.regionVipStateContainer;
      ConstraintLayout regionVipStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionVipStateContainer == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.stateDate;
      TextView stateDate = ViewBindings.findChildViewById(rootView, id);
      if (stateDate == null) {
        break missingId;
      }

      id = R.id.stateFeedback;
      ImageView stateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (stateFeedback == null) {
        break missingId;
      }

      id = R.id.stateGoto;
      TextView stateGoto = ViewBindings.findChildViewById(rootView, id);
      if (stateGoto == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VipIntroRegionFragmentBinding((FrameLayout) rootView, agreement, bottomAnchor,
          products, promotionDesc, promotionDiscountRatio, promotionGroup, promotionUnderline,
          regionHeaderBg, regionHeaderIcon, regionVipContainer, regionVipScroller,
          regionVipStateContainer, remark, stateDate, stateFeedback, stateGoto, stateTitle,
          subscribe, title);
    }
    // id is set before each lookup, so this names the first view that is missing. For example, if
    // both agreement and title are absent, only agreement is reported, because the search stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, when bind is called, rather than leaving a
    // null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
