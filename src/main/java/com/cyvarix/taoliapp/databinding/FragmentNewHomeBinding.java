/*
 * Wraps the inflated fragment_new_home layout so callers reach its seventeen child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every child by resource id, stops at the first absent
 * one, and otherwise hands all of them to the private constructor. An instance holds only view
 * references, so each inflate or bind call yields an independent object tied to one tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.base.CircleImageView;
import com.cyvarix.taoliapp.fx.widget.base.RoundedTopFrameLayout;
import com.cyvarix.taoliapp.fx.widget.rv.NestedScrollRecyclerView;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyContentCl;

  @NonNull
  public final ConstraintLayout flBannerContainer;

  @NonNull
  public final RoundedTopFrameLayout homeBodyCv;

  /**
   * Declared as a plain ImageView, so any ImageView subclass carrying this id passes the lookup in
   * bind.
   */
  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final RoundedImageView ivFootBanner;

  @NonNull
  public final FrameLayout languagePartnerFl;

  @NonNull
  public final CircleImageView languagePartnerIv;

  @NonNull
  public final NestedScrollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout schoolTopAreaCl;

  @NonNull
  public final AppCompatImageView schoolTopBg1Iv;

  @NonNull
  public final AppCompatImageView schoolTopBg2Iv;

  @NonNull
  public final AppCompatTextView schoolTopDescTv;

  @NonNull
  public final CircleImageView schoolTopLogoIv;

  @NonNull
  public final AppCompatImageView schoolTopMaskIv;

  @NonNull
  public final AppCompatTextView schoolTopTitleTv;

  @NonNull
  public final FrameLayout stateFl;

  /**
   * Typed as plain View, so whatever widget carries the topSpace id is accepted.
   */
  @NonNull
  public final View topSpace;

  /**
   * Arguments are positional and several share a type (four ConstraintLayouts with the root, three
   * AppCompatImageViews, two each of CircleImageView, FrameLayout and AppCompatTextView), so
   * reordering them here or in bind's call still compiles but wires fields to the wrong views.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyContentCl, @NonNull ConstraintLayout flBannerContainer,
      @NonNull RoundedTopFrameLayout homeBodyCv, @NonNull ImageView ivBannerClose,
      @NonNull RoundedImageView ivFootBanner, @NonNull FrameLayout languagePartnerFl,
      @NonNull CircleImageView languagePartnerIv, @NonNull NestedScrollRecyclerView recyclerView,
      @NonNull ConstraintLayout schoolTopAreaCl, @NonNull AppCompatImageView schoolTopBg1Iv,
      @NonNull AppCompatImageView schoolTopBg2Iv, @NonNull AppCompatTextView schoolTopDescTv,
      @NonNull CircleImageView schoolTopLogoIv, @NonNull AppCompatImageView schoolTopMaskIv,
      @NonNull AppCompatTextView schoolTopTitleTv, @NonNull FrameLayout stateFl,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.bodyContentCl = bodyContentCl;
    this.flBannerContainer = flBannerContainer;
    this.homeBodyCv = homeBodyCv;
    this.ivBannerClose = ivBannerClose;
    this.ivFootBanner = ivFootBanner;
    this.languagePartnerFl = languagePartnerFl;
    this.languagePartnerIv = languagePartnerIv;
    this.recyclerView = recyclerView;
    this.schoolTopAreaCl = schoolTopAreaCl;
    this.schoolTopBg1Iv = schoolTopBg1Iv;
    this.schoolTopBg2Iv = schoolTopBg2Iv;
    this.schoolTopDescTv = schoolTopDescTv;
    this.schoolTopLogoIv = schoolTopLogoIv;
    this.schoolTopMaskIv = schoolTopMaskIv;
    this.schoolTopTitleTv = schoolTopTitleTv;
    this.stateFl = stateFl;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Usable on any already inflated view, not only through inflate; each call builds a new binding.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return so control reaches the
    // throw with id still holding the id that was not found.
    missingId: {
      id = R.id.bodyContentCl;
      // The result comes back through a generic type, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException at this assignment, before the null check.
      ConstraintLayout bodyContentCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyContentCl == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      ConstraintLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.homeBodyCv;
      RoundedTopFrameLayout homeBodyCv = ViewBindings.findChildViewById(rootView, id);
      if (homeBodyCv == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_foot_banner;
      // Example: if iv_foot_banner were absent, the four lookups above succeed, this one returns
      // null, id is left as R.id.iv_foot_banner, and the later lookups are never attempted.
      RoundedImageView ivFootBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFootBanner == null) {
        break missingId;
      }

      id = R.id.languagePartnerFl;
      FrameLayout languagePartnerFl = ViewBindings.findChildViewById(rootView, id);
      if (languagePartnerFl == null) {
        break missingId;
      }

      id = R.id.languagePartnerIv;
      CircleImageView languagePartnerIv = ViewBindings.findChildViewById(rootView, id);
      if (languagePartnerIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestedScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schoolTopAreaCl;
      ConstraintLayout schoolTopAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopAreaCl == null) {
        break missingId;
      }

      id = R.id.schoolTopBg1Iv;
      AppCompatImageView schoolTopBg1Iv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopBg1Iv == null) {
        break missingId;
      }

      id = R.id.schoolTopBg2Iv;
      AppCompatImageView schoolTopBg2Iv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopBg2Iv == null) {
        break missingId;
      }

      id = R.id.schoolTopDescTv;
      AppCompatTextView schoolTopDescTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopDescTv == null) {
        break missingId;
      }

      id = R.id.schoolTopLogoIv;
      CircleImageView schoolTopLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopLogoIv == null) {
        break missingId;
      }

      id = R.id.schoolTopMaskIv;
      AppCompatImageView schoolTopMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopMaskIv == null) {
        break missingId;
      }

      id = R.id.schoolTopTitleTv;
      AppCompatTextView schoolTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTopTitleTv == null) {
        break missingId;
      }

      id = R.id.stateFl;
      FrameLayout stateFl = ViewBindings.findChildViewById(rootView, id);
      if (stateFl == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, bodyContentCl,
          flBannerContainer, homeBodyCv, ivBannerClose, ivFootBanner, languagePartnerFl,
          languagePartnerIv, recyclerView, schoolTopAreaCl, schoolTopBg1Iv, schoolTopBg2Iv,
          schoolTopDescTv, schoolTopLogoIv, schoolTopMaskIv, schoolTopTitleTv, stateFl, topSpace);
    }
    // getResourceName gives a "package:id/name" string, ending in "id/iv_foot_banner" in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so no partly filled
    // binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout's own
    // root, which bind needs, rather than parent; parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }
}
