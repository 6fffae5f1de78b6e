/*
 * Binds the VIP member screen layout to typed fields. inflate builds the ConstraintLayout tree,
 * and bind looks up each child in a fixed order before handing all of them to the private
 * constructor. Lookups stop at the first absent id, so removing or renaming any field's id in the
 * layout makes bind throw instead of returning a binding with gaps. Callers then read the public
 * final fields directly; nothing in the class changes them after construction.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

/**
 * View binding for vip_intro_member_fragment; all nineteen children are required, including the
 * custom IxrotorWebLayout, NestedScrollableView and StatefulView types.
 */
public final class VipIntroMemberFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the fragment's content view or attach it themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final IxrotorWebLayout benefitWeb;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView memberBack;

  @NonNull
  public final ImageView memberFeedback;

  @NonNull
  public final ImageView memberHeaderBg;

  @NonNull
  public final ImageView memberHeaderIcon;

  @NonNull
  public final View memberMask;

  /**
   * A Group is a ConstraintLayout helper whose visibility and elevation settings apply to every
   * view it references, so changing this field affects those views, not just the Group.
   */
  @NonNull
  public final Group memberMaskGroup;

  @NonNull
  public final NestedScrollableView memberScroller;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView remark;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final TextView subscribe;

  /**
   * Like memberMaskGroup, this is a ConstraintLayout Group, so visibility set on it spreads to the
   * views it references.
   */
  @NonNull
  public final Group subscribeGroup;

  @NonNull
  public final View testCountryCodeView;

  /**
   * Takes twenty arguments in the order bind passes them. Many share a type (TextView, ImageView,
   * View, Group), so reordering parameters here or at the call in bind would compile yet bind the
   * wrong views.
   */
  private VipIntroMemberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCb, @NonNull TextView agreement, @NonNull IxrotorWebLayout benefitWeb,
      @NonNull View bottomAnchor, @NonNull View bottomShadow, @NonNull ImageView memberBack,
      @NonNull ImageView memberFeedback, @NonNull ImageView memberHeaderBg,
      @NonNull ImageView memberHeaderIcon, @NonNull View memberMask, @NonNull Group memberMaskGroup,
      @NonNull NestedScrollableView memberScroller, @NonNull TextView memberTitle,
      @NonNull RecyclerView products, @NonNull TextView remark,
      @NonNull StatefulView statefulView, @NonNull TextView subscribe,
      @NonNull Group subscribeGroup, @NonNull View testCountryCodeView) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreement = agreement;
    this.benefitWeb = benefitWeb;
    this.bottomAnchor = bottomAnchor;
    this.bottomShadow = bottomShadow;
    this.memberBack = memberBack;
    this.memberFeedback = memberFeedback;
    this.memberHeaderBg = memberHeaderBg;
    this.memberHeaderIcon = memberHeaderIcon;
    this.memberMask = memberMask;
    this.memberMaskGroup = memberMaskGroup;
    this.memberScroller = memberScroller;
    this.memberTitle = memberTitle;
    this.products = products;
    this.remark = remark;
    this.statefulView = statefulView;
    this.subscribe = subscribe;
    this.subscribeGroup = subscribeGroup;
    this.testCountryCodeView = testCountryCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root, which bind casts. With true, LayoutInflater
    // would return the parent instead. The parent is still passed so the root gets layout params
    // that fit it.
    View root = inflater.inflate(R.layout.vip_intro_member_fragment, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroMemberFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.agreeCb;
      // The generic lookup is cast at each assignment. An id that resolves to a view of another
      // type, for example a non-CheckBox here, throws ClassCastException instead of the
      // missing-view exception below.
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.benefitWeb;
      IxrotorWebLayout benefitWeb = ViewBindings.findChildViewById(rootView, id);
      if (benefitWeb == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.memberBack;
      ImageView memberBack = ViewBindings.findChildViewById(rootView, id);
      if (memberBack == null) {
        break missingId;
      }

      id = R.id.memberFeedback;
      ImageView memberFeedback = ViewBindings.findChildViewById(rootView, id);
      if (memberFeedback == null) {
        break missingId;
      }

      id = R.id.memberHeaderBg;
      ImageView memberHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderBg == null) {
        break missingId;
      }

      id = R.id.memberHeaderIcon;
      ImageView memberHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderIcon == null) {
        break missingId;
      }

      id = R.id.memberMask;
      View memberMask = ViewBindings.findChildViewById(rootView, id);
      if (memberMask == null) {
        break missingId;
      }

      id = R.id.memberMaskGroup;
      // Groups are found by id like ordinary children, so a Group removed from the layout also
      // stops the binding.
      Group memberMaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberMaskGroup == null) {
        break missingId;
      }

      id = R.id.memberScroller;
      NestedScrollableView memberScroller = ViewBindings.findChildViewById(rootView, id);
      if (memberScroller == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribeGroup;
      Group subscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGroup == null) {
        break missingId;
      }

      id = R.id.testCountryCodeView;
      View testCountryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (testCountryCodeView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new VipIntroMemberFragmentBinding((ConstraintLayout) rootView, agreeCb, agreement,
          benefitWeb, bottomAnchor, bottomShadow, memberBack, memberFeedback, memberHeaderBg,
          memberHeaderIcon, memberMask, memberMaskGroup, memberScroller, memberTitle, products,
          remark, statefulView, subscribe, subscribeGroup, testCountryCodeView);
    }
    // id holds the first child not found. For example, if everything up to memberScroller is found
    // but memberTitle is absent, the exception names memberTitle in full package:id/name form,
    // even if products or later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
