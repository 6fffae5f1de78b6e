/*
 * View binding for the fragment_start_home layout, pairing a FrameLayout root with fourteen
 * children. These are a banner container with close and foot images, a scrolling home container, a
 * paged top menu with a circle-indicator row, a list of region modules, and paired trans and white
 * title bars, each with a title text and a right image. Either inflate overload ends in bind. Bind
 * resolves every child by id in declaration order and constructs the binding only once all are
 * found; otherwise it throws with the first missing view's resource name.
 */
package com.teldara.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.home.R;
import com.cyvarix.taoliapp.widget.WrapContentHeightViewPager;

public final class FragmentStartHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout flBannerContainer;
    @NonNull
    public final NestedScrollView flHomeContainer;
    @NonNull
    public final ImageView ivBannerClose;
    @NonNull
    public final RoundedImageView ivFootBanner;
    /**
     * Trans and white views come in matching pairs (title layout, title text, right image); the
     * binding only holds both, and changes neither one's visibility.
     */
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
    public final RecyclerView rvRegionModules;
    @NonNull
    public final TextView tvTopTitleTrans;
    @NonNull
    public final TextView tvTopTitleWhite;
    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View vBannerPadding;
    /**
     * The generic lookup is cast to this type at the call site, so a view of another class under
     * vp_top_menu fails with a ClassCastException instead of a null.
     */
    @NonNull
    public final WrapContentHeightViewPager vpTopMenu;

    /**
     * Private, so instances exist only after bind has found all fourteen views non-null.
     */
    private FragmentStartHomeBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout flBannerContainer, @NonNull NestedScrollView flHomeContainer,
            @NonNull ImageView ivBannerClose, @NonNull RoundedImageView ivFootBanner,
            @NonNull ImageView ivRightPicTrans, @NonNull ImageView ivRightPicWhite,
            @NonNull LinearLayout llCircleindicatorContainer,
            @NonNull LinearLayout llTopTitleTrans, @NonNull LinearLayout llTopTitleWhite,
            @NonNull RecyclerView rvRegionModules, @NonNull TextView tvTopTitleTrans,
            @NonNull TextView tvTopTitleWhite, @NonNull View vBannerPadding,
            @NonNull WrapContentHeightViewPager vpTopMenu) {
        this.rootView = rootView;
        this.flBannerContainer = flBannerContainer;
        this.flHomeContainer = flHomeContainer;
        this.ivBannerClose = ivBannerClose;
        this.ivFootBanner = ivFootBanner;
        this.ivRightPicTrans = ivRightPicTrans;
        this.ivRightPicWhite = ivRightPicWhite;
        this.llCircleindicatorContainer = llCircleindicatorContainer;
        this.llTopTitleTrans = llTopTitleTrans;
        this.llTopTitleWhite = llTopTitleWhite;
        this.rvRegionModules = rvRegionModules;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets it supply layout params, and leaves
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_start_home, parent, false);
        // The one-argument overload passes a null parent with false, so it never reaches addView;
        // a direct caller passing true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartHomeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Lookups follow field order. For example, if both iv_foot_banner and rv_region_modules
        // are absent, only iv_foot_banner is reported, because the search stops at the fourth
        // lookup.
        missingId: {
            id = R.id.fl_banner_container;
            ConstraintLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }

            id = R.id.fl_home_container;
            NestedScrollView flHomeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flHomeContainer == null) {
                break missingId;
            }

            id = R.id.iv_banner_close;
            ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerClose == null) {
                break missingId;
            }

            id = R.id.iv_foot_banner;
            // The view found under iv_foot_banner must be a makeramen RoundedImageView, not a
            // plain ImageView.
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

            id = R.id.rv_region_modules;
            // The binding only locates the RecyclerView; no adapter or layout manager is set here.
            RecyclerView rvRegionModules = ViewBindings.findChildViewById(rootView, id);
            if (rvRegionModules == null) {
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

            id = R.id.vp_top_menu;
            WrapContentHeightViewPager vpTopMenu = ViewBindings.findChildViewById(rootView, id);
            if (vpTopMenu == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast requires the layout's
            // root to be a FrameLayout.
            return new FragmentStartHomeBinding((FrameLayout) rootView, flBannerContainer,
                    flHomeContainer, ivBannerClose, ivFootBanner, ivRightPicTrans, ivRightPicWhite,
                    llCircleindicatorContainer, llTopTitleTrans, llTopTitleWhite, rvRegionModules,
                    tvTopTitleTrans, tvTopTitleWhite, vBannerPadding, vpTopMenu);
        }
        // getResourceName turns the failing id into its full package-qualified name, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message carries that resource
        // name, so a caller catching it can see which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
