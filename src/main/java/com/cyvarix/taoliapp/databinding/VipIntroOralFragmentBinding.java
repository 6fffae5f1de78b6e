/*
 * Wraps the views of the vip_intro_oral_fragment layout so callers reach them through typed final
 * fields instead of repeated findViewById calls. Control always ends in bind: both inflate
 * overloads build the layout and hand the root to it. bind looks up each required child by id, in
 * a fixed order, and builds the instance through the private constructor. If any child is absent
 * it throws instead, so a returned binding never holds a null field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is set once
 * there and never changes.
 */
public final class VipIntroOralFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which must be a FrameLayout for bind to succeed; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final ImageView oralHeaderBg;

  @NonNull
  public final ImageView oralHeaderIcon;

  @NonNull
  public final TextView oralVipCancelTips;

  @NonNull
  public final FrameLayout oralVipContainer;

  @NonNull
  public final ScrollView oralVipScroller;

  @NonNull
  public final ConstraintLayout oralVipStateContainer;

  @NonNull
  public final TextView promotionDesc;

  @NonNull
  public final TextView promotionDiscountRatio;

  /**
   * A ConstraintLayout Group, which applies its own visibility to each view it references, so one
   * call on this field can show or hide a whole set of promotion views together.
   */
  @NonNull
  public final Group promotionGroup;

  @NonNull
  public final TextView promotionTips;

  @NonNull
  public final View promotionUnderline;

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
   * List of types inside the fragment; bind only finds it, and its adapter and layout manager have
   * to be set by the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView types;

  /**
   * Only stores the references; each check for a missing view has already run in bind.
   */
  private VipIntroOralFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull View bottomAnchor, @NonNull ImageView oralHeaderBg, @NonNull ImageView oralHeaderIcon,
      @NonNull TextView oralVipCancelTips, @NonNull FrameLayout oralVipContainer,
      @NonNull ScrollView oralVipScroller, @NonNull ConstraintLayout oralVipStateContainer,
      @NonNull TextView promotionDesc, @NonNull TextView promotionDiscountRatio,
      @NonNull Group promotionGroup, @NonNull TextView promotionTips,
      @NonNull View promotionUnderline, @NonNull TextView remark, @NonNull TextView stateDate,
      @NonNull ImageView stateFeedback, @NonNull TextView stateGoto, @NonNull TextView stateTitle,
      @NonNull TextView subscribe, @NonNull TextView title, @NonNull RecyclerView types) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.bottomAnchor = bottomAnchor;
    this.oralHeaderBg = oralHeaderBg;
    this.oralHeaderIcon = oralHeaderIcon;
    this.oralVipCancelTips = oralVipCancelTips;
    this.oralVipContainer = oralVipContainer;
    this.oralVipScroller = oralVipScroller;
    this.oralVipStateContainer = oralVipStateContainer;
    this.promotionDesc = promotionDesc;
    this.promotionDiscountRatio = promotionDiscountRatio;
    this.promotionGroup = promotionGroup;
    this.promotionTips = promotionTips;
    this.promotionUnderline = promotionUnderline;
    this.remark = remark;
    this.stateDate = stateDate;
    this.stateFeedback = stateFeedback;
    this.stateGoto = stateGoto;
    this.stateTitle = stateTitle;
    this.subscribe = subscribe;
    this.title = title;
    this.types = types;
  }

  /**
   * Returns the same FrameLayout passed to bind, so a fragment can return it as its content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static VipIntroOralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static VipIntroOralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the root take layout params from
    // parent while staying detached, so the addView below decides attachment on its own.
    View root = inflater.inflate(R.layout.vip_intro_oral_fragment, parent, false);
    // The view is added only after inflation has finished, which still happens before bind looks
    // up the children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id makes bind throw here, even after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment, and wraps it without inflating
   * again.
   */
  @NonNull
  public static VipIntroOralFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in `id`.
    int id;
    // Lookups run in field order and stop at the first failure, so if both agreement and types
    // were absent only agreement would be reported.
    missingId: {
      id = R.id.agreement;
      // findChildViewById is generic, so a view with this id but another class fails the checked
      // cast here with ClassCastException rather than returning null.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.oralHeaderBg;
      ImageView oralHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (oralHeaderBg == null) {
        break missingId;
      }

      id = R.id.oralHeaderIcon;
      ImageView oralHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (oralHeaderIcon == null) {
        break missingId;
      }

      id = R.id.oralVipCancelTips;
      TextView oralVipCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (oralVipCancelTips == null) {
        break missingId;
      }

      id = R.id.oralVipContainer;
      FrameLayout oralVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (oralVipContainer == null) {
        break missingId;
      }

      id = R.id.oralVipScroller;
      ScrollView oralVipScroller = ViewBindings.findChildViewById(rootView, id);
      if (oralVipScroller == null) {
        break missingId;
      }

      id = R.id.oralVipStateContainer;
      ConstraintLayout oralVipStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (oralVipStateContainer == null) {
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
      // A Group is a helper with no drawing of its own, but it has an id in the layout, so it is
      // looked up and required like any other view.
      Group promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
        break missingId;
      }

      id = R.id.promotionTips;
      TextView promotionTips = ViewBindings.findChildViewById(rootView, id);
      if (promotionTips == null) {
        break missingId;
      }

      id = R.id.promotionUnderline;
      View promotionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (promotionUnderline == null) {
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

      id = R.id.types;
      RecyclerView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // The cast makes a root of any class other than FrameLayout throw ClassCastException, even
      // when every child was found.
      return new VipIntroOralFragmentBinding((FrameLayout) rootView, agreement, bottomAnchor,
          oralHeaderBg, oralHeaderIcon, oralVipCancelTips, oralVipContainer, oralVipScroller,
          oralVipStateContainer, promotionDesc, promotionDiscountRatio, promotionGroup,
          promotionTips, promotionUnderline, remark, stateDate, stateFeedback, stateGoto,
          stateTitle, subscribe, title, types);
    }
    // `id` still holds the id that failed, so the message names the resource, for example
    // "com.cyvarix.taoliapp:id/types" when only the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching missing views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
