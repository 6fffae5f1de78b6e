/*
 * Collects the root FrameLayout of one layout and twenty-four views inside it into final public
 * fields, so callers use typed references instead of repeated id lookups. Control runs from either
 * inflate overload through LayoutInflater to bind, or straight to bind for a root inflated
 * elsewhere. bind resolves ids one by one in a fixed order and gives up at the first absent view
 * by throwing, so no binding exists with a missing field. The fields never change after
 * construction, but the views they point to stay mutable and belong to the root's tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.base.CircleImageView;
import com.cyvarix.taoliapp.fx.widget.base.RoundedTopFrameLayout;
import com.cyvarix.taoliapp.widget.WrapContentHeightViewPager;

public final class FragmentStartHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use it as a
   * FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names mirror the ids they come from in camelCase, such as fl_banner_container to
   * flBannerContainer, while ids already in camelCase, like homeBodyCv, keep their form.
   */
  @NonNull
  public final ConstraintLayout flBannerContainer;

  @NonNull
  public final NestedScrollView flHomeContainer;

  /**
   * Declared with a class from this app's own widget package; the layout must use that class or a
   * subclass under this id, or bind fails on the cast.
   */
  @NonNull
  public final RoundedTopFrameLayout homeBodyCv;

  @NonNull
  public final Space homeTopSpace;

  @NonNull
  public final ImageView ivBannerClose;

  /**
   * RoundedImageView comes from an external library, so the view under this id must be an instance
   * of that class.
   */
  @NonNull
  public final RoundedImageView ivFootBanner;

  @NonNull
  public final ImageView ivRightPicTrans;

  @NonNull
  public final ImageView ivRightPicWhite;

  @NonNull
  public final LinearLayout llCircleindicatorContainer;

  @NonNull
  public final LinearLayout llTopTitleTrans;

  @NonNull
  public final LinearLayout llTopTitleWhite;

  @NonNull
  public final ImageView practiceTopBgIv;

  @NonNull
  public final RecyclerView rvRegionModules;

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
  public final TextView tvTopTitleTrans;

  @NonNull
  public final TextView tvTopTitleWhite;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View vBannerPadding;

  /**
   * Same rule as homeBodyCv: the view under vp_top_menu must be a WrapContentHeightViewPager.
   */
  @NonNull
  public final WrapContentHeightViewPager vpTopMenu;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument before
   * calling here.
   */
  private FragmentStartHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flBannerContainer, @NonNull NestedScrollView flHomeContainer,
      @NonNull RoundedTopFrameLayout homeBodyCv, @NonNull Space homeTopSpace,
      @NonNull ImageView ivBannerClose, @NonNull RoundedImageView ivFootBanner,
      @NonNull ImageView ivRightPicTrans, @NonNull ImageView ivRightPicWhite,
      @NonNull LinearLayout llCircleindicatorContainer, @NonNull LinearLayout llTopTitleTrans,
      @NonNull LinearLayout llTopTitleWhite, @NonNull ImageView practiceTopBgIv,
      @NonNull RecyclerView rvRegionModules, @NonNull ConstraintLayout schoolTopAreaCl,
      @NonNull AppCompatImageView schoolTopBg1Iv, @NonNull AppCompatImageView schoolTopBg2Iv,
      @NonNull AppCompatTextView schoolTopDescTv, @NonNull CircleImageView schoolTopLogoIv,
      @NonNull AppCompatImageView schoolTopMaskIv, @NonNull AppCompatTextView schoolTopTitleTv,
      @NonNull TextView tvTopTitleTrans, @NonNull TextView tvTopTitleWhite,
      @NonNull View vBannerPadding, @NonNull WrapContentHeightViewPager vpTopMenu) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.flHomeContainer = flHomeContainer;
    this.homeBodyCv = homeBodyCv;
    this.homeTopSpace = homeTopSpace;
    this.ivBannerClose = ivBannerClose;
    this.ivFootBanner = ivFootBanner;
    this.ivRightPicTrans = ivRightPicTrans;
    this.ivRightPicWhite = ivRightPicWhite;
    this.llCircleindicatorContainer = llCircleindicatorContainer;
    this.llTopTitleTrans = llTopTitleTrans;
    this.llTopTitleWhite = llTopTitleWhite;
    this.practiceTopBgIv = practiceTopBgIv;
    this.rvRegionModules = rvRegionModules;
    this.schoolTopAreaCl = schoolTopAreaCl;
    this.schoolTopBg1Iv = schoolTopBg1Iv;
    this.schoolTopBg2Iv = schoolTopBg2Iv;
    this.schoolTopDescTv = schoolTopDescTv;
    this.schoolTopLogoIv = schoolTopLogoIv;
    this.schoolTopMaskIv = schoolTopMaskIv;
    this.schoolTopTitleTv = schoolTopTitleTv;
    this.tvTopTitleTrans = tvTopTitleTrans;
    this.tvTopTitleWhite = tvTopTitleWhite;
    this.vBannerPadding = vBannerPadding;
    this.vpTopMenu = vpTopMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so layout_ attributes on the layout's root have no
    // parent to generate params from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent and bind
    // would search parent instead of the inflated root; parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_start_home, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartHomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, where id still holds the id
    // that failed.
    missingId: {
      id = R.id.fl_banner_container;
      // findChildViewById walks rootView's direct children and searches each subtree, returning
      // the first match or null; the root's own id is never matched.
      ConstraintLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_home_container;
      NestedScrollView flHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeContainer == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case; both are plain resource ids and resolve the same
      // way.
      id = R.id.homeBodyCv;
      RoundedTopFrameLayout homeBodyCv = ViewBindings.findChildViewById(rootView, id);
      if (homeBodyCv == null) {
        break missingId;
      }

      id = R.id.homeTopSpace;
      Space homeTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeTopSpace == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_foot_banner;
      RoundedImageView ivFootBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFootBanner == null) {
        break missingId;
      }

      id = R.id.iv_right_pic_trans;
      ImageView ivRightPicTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPicTrans == null) {
        break missingId;
      }

      id = R.id.iv_right_pic_white;
      ImageView ivRightPicWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPicWhite == null) {
        break missingId;
      }

      id = R.id.ll_circleindicator_container;
      LinearLayout llCircleindicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCircleindicatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_title_trans;
      LinearLayout llTopTitleTrans = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleTrans == null) {
        break missingId;
      }

      id = R.id.ll_top_title_white;
      LinearLayout llTopTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleWhite == null) {
        break missingId;
      }

      id = R.id.practiceTopBgIv;
      ImageView practiceTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTopBgIv == null) {
        break missingId;
      }

      id = R.id.rv_region_modules;
      RecyclerView rvRegionModules = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionModules == null) {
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

      id = R.id.tv_top_title_trans;
      TextView tvTopTitleTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleTrans == null) {
        break missingId;
      }

      id = R.id.tv_top_title_white;
      TextView tvTopTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleWhite == null) {
        break missingId;
      }

      id = R.id.v_banner_padding;
      View vBannerPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBannerPadding == null) {
        break missingId;
      }

      // Last lookup, so this id is reported only when all twenty-three views before it were found.
      id = R.id.vp_top_menu;
      WrapContentHeightViewPager vpTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (vpTopMenu == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; if the root is not a FrameLayout, the
      // cast throws ClassCastException rather than the NullPointerException below.
      return new FragmentStartHomeBinding((FrameLayout) rootView, flBannerContainer, flHomeContainer,
          homeBodyCv, homeTopSpace, ivBannerClose, ivFootBanner, ivRightPicTrans, ivRightPicWhite,
          llCircleindicatorContainer, llTopTitleTrans, llTopTitleWhite, practiceTopBgIv,
          rvRegionModules, schoolTopAreaCl, schoolTopBg1Iv, schoolTopBg2Iv, schoolTopDescTv,
          schoolTopLogoIv, schoolTopMaskIv, schoolTopTitleTv, tvTopTitleTrans, tvTopTitleWhite,
          vBannerPadding, vpTopMenu);
    }
    // Example: if iv_banner_close were the first absent id, the message would end with that id's
    // full resource name, including package and type, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that handle missing views
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
