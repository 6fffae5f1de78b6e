/*
 * Binds the views of the fragment_course_product_details layout to typed fields. A caller can use
 * an inflate method, which inflates the layout and passes its root to bind, or it can call bind
 * directly on a root that is already inflated. bind looks up each required child by id in a fixed
 * order. It calls the private constructor only after every lookup has succeeded, so a returned
 * instance never holds a null view. getRoot returns the top-level FrameLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

// viewBinding
public final class FragmentCourseProductDetailsBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is final and is assigned once by the constructor, from a lookup that
     * bind has already checked for null. Callers can use these fields without null checks for the
     * lifetime of the binding.
     */
    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout backCl;

    @androidx.annotation.NonNull
    public final FrameLayout backFl;

    @androidx.annotation.NonNull
    public final ImageView backIv;

    @androidx.annotation.NonNull
    public final ViewPager2 bannerViewPager;

    @androidx.annotation.NonNull
    public final Button btnPlusFreeLearning;

    @androidx.annotation.NonNull
    public final Button btnStartStudy;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout consultCl;

    @androidx.annotation.NonNull
    public final ImageView consultIv;

    @androidx.annotation.NonNull
    public final TextView consultTv;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout courseProductDetailsBottomCl;

    @androidx.annotation.NonNull
    public final FrameLayout courseProductSocialFloatButton;

    @androidx.annotation.NonNull
    public final RecyclerView courseRecyclerview;

    /**
     * The empty-prefixed views are required like all the others. bind checks only that a view with
     * the id is present, not whether it is visible, so the layout must contain all of them.
     */
    @androidx.annotation.NonNull
    public final FrameLayout emptyBackFl;

    @androidx.annotation.NonNull
    public final ImageView emptyBackIv;

    @androidx.annotation.NonNull
    public final FrameLayout emptyContentFl;

    @androidx.annotation.NonNull
    public final LinearLayout emptyLl;

    @androidx.annotation.NonNull
    public final FrameLayout flSkillsCourseProductDetailsBottom;

    @androidx.annotation.NonNull
    public final TextView freeTrialTv;

    @androidx.annotation.NonNull
    public final ImageView ivFloatCoupon;

    @androidx.annotation.NonNull
    public final MagicIndicator magicIndicator;

    @androidx.annotation.NonNull
    public final FrameLayout shareFl;

    @androidx.annotation.NonNull
    public final ImageView shareIv;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private so that only bind can build an instance, and it stores the given
     * views without checking them. The argument order must match the call in bind exactly. Several
     * neighbouring parameters share a type, such as backCl and consultCl or backFl and
     * emptyBackFl, so swapping two of them would still compile but would bind the wrong view to a
     * field.
     */
    private FragmentCourseProductDetailsBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull AppBarLayout appBarLayout,
            @androidx.annotation.NonNull ConstraintLayout backCl, @androidx.annotation.NonNull FrameLayout backFl,
            @androidx.annotation.NonNull ImageView backIv,
            @androidx.annotation.NonNull ViewPager2 bannerViewPager,
            @androidx.annotation.NonNull Button btnPlusFreeLearning, @androidx.annotation.NonNull Button btnStartStudy,
            @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @androidx.annotation.NonNull ConstraintLayout consultCl, @androidx.annotation.NonNull ImageView consultIv,
            @androidx.annotation.NonNull TextView consultTv, @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
            @androidx.annotation.NonNull ConstraintLayout courseProductDetailsBottomCl,
            @androidx.annotation.NonNull FrameLayout courseProductSocialFloatButton,
            @androidx.annotation.NonNull RecyclerView courseRecyclerview,
            @androidx.annotation.NonNull FrameLayout emptyBackFl, @androidx.annotation.NonNull ImageView emptyBackIv,
            @androidx.annotation.NonNull FrameLayout emptyContentFl, @androidx.annotation.NonNull LinearLayout emptyLl,
            @androidx.annotation.NonNull FrameLayout flSkillsCourseProductDetailsBottom,
            @androidx.annotation.NonNull TextView freeTrialTv, @androidx.annotation.NonNull ImageView ivFloatCoupon,
            @androidx.annotation.NonNull MagicIndicator magicIndicator,
            @androidx.annotation.NonNull FrameLayout shareFl,
            @androidx.annotation.NonNull ImageView shareIv,
            @androidx.annotation.NonNull Toolbar toolbar) {
        // The constructor only assigns fields and sets up no listeners or state, so any behaviour
        // for these views belongs to the code that holds the binding.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backCl = backCl;
        this.backFl = backFl;
        this.backIv = backIv;
        this.bannerViewPager = bannerViewPager;
        this.btnPlusFreeLearning = btnPlusFreeLearning;
        this.btnStartStudy = btnStartStudy;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.consultCl = consultCl;
        this.consultIv = consultIv;
        this.consultTv = consultTv;
        this.coordinatorLayout = coordinatorLayout;
        this.courseProductDetailsBottomCl = courseProductDetailsBottomCl;
        this.courseProductSocialFloatButton = courseProductSocialFloatButton;
        this.courseRecyclerview = courseRecyclerview;
        this.emptyBackFl = emptyBackFl;
        this.emptyBackIv = emptyBackIv;
        this.emptyContentFl = emptyContentFl;
        this.emptyLl = emptyLl;
        this.flSkillsCourseProductDetailsBottom = flSkillsCourseProductDetailsBottom;
        this.freeTrialTv = freeTrialTv;
        this.ivFloatCoupon = ivFloatCoupon;
        this.magicIndicator = magicIndicator;
        this.shareFl = shareFl;
        this.shareIv = shareIv;
        this.toolbar = toolbar;
    }

    /**
     * The return type narrows View from the ViewBinding interface to FrameLayout, so callers get
     * the concrete root type without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is for callers with no parent. With a null parent the inflater has nothing to
     * generate layout params from, so the root's own layout_ size attributes are not turned into
     * LayoutParams here.
     */
    @androidx.annotation.NonNull
    public static FragmentCourseProductDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCourseProductDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attachToRoot
        // is false so the inflated root itself is returned. With true the inflater would return
        // parent instead, and bind would then cast parent to FrameLayout and search the wrong
        // tree.
        View root = inflater.inflate(R.layout.fragment_course_product_details, parent, false);
        // If attachToParent is true, parent must be non-null because addView is called on it
        // directly. The root is attached before binding, so a missing id still throws after the
        // root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCourseProductDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // whose lookup just failed. The code after the block turns that id into a readable name.
        int id;
        // The labeled block acts as a single failure exit. Each lookup that returns null breaks
        // out to the throw, and only the path where all lookups succeed reaches the return inside
        // the block.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById is generic, so the result is cast to AppBarLayout at this
            // assignment. A view with this id but a different type fails here with
            // ClassCastException, not with the missing-id error below. The same holds for every
            // lookup that follows.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The lookups run in this fixed order and stop at the first miss, so when several ids
            // are absent only the earliest is reported. For example, if both back_iv and toolbar
            // were missing, id would hold R.id.back_iv at the break and the message would name
            // back_iv.
            id = R.id.back_cl;
            ConstraintLayout backCl = ViewBindings.findChildViewById(rootView, id);
            if (backCl == null) {
                break missingId;
            }

            id = R.id.back_fl;
            FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
            if (backFl == null) {
                break missingId;
            }

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.btn_plus_free_learning;
            Button btnPlusFreeLearning = ViewBindings.findChildViewById(rootView, id);
            if (btnPlusFreeLearning == null) {
                break missingId;
            }

            id = R.id.btn_start_study;
            Button btnStartStudy = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStudy == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.consultCl;
            ConstraintLayout consultCl = ViewBindings.findChildViewById(rootView, id);
            if (consultCl == null) {
                break missingId;
            }

            id = R.id.consultIv;
            ImageView consultIv = ViewBindings.findChildViewById(rootView, id);
            if (consultIv == null) {
                break missingId;
            }

            id = R.id.consultTv;
            TextView consultTv = ViewBindings.findChildViewById(rootView, id);
            if (consultTv == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.courseProductDetailsBottomCl;
            ConstraintLayout courseProductDetailsBottomCl = ViewBindings.findChildViewById(rootView, id);
            if (courseProductDetailsBottomCl == null) {
                break missingId;
            }

            id = R.id.courseProductSocialFloatButton;
            FrameLayout courseProductSocialFloatButton = ViewBindings.findChildViewById(rootView, id);
            if (courseProductSocialFloatButton == null) {
                break missingId;
            }

            id = R.id.course_recyclerview;
            RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (courseRecyclerview == null) {
                break missingId;
            }

            id = R.id.emptyBackFl;
            FrameLayout emptyBackFl = ViewBindings.findChildViewById(rootView, id);
            if (emptyBackFl == null) {
                break missingId;
            }

            id = R.id.emptyBackIv;
            ImageView emptyBackIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyBackIv == null) {
                break missingId;
            }

            id = R.id.emptyContentFl;
            FrameLayout emptyContentFl = ViewBindings.findChildViewById(rootView, id);
            if (emptyContentFl == null) {
                break missingId;
            }

            id = R.id.emptyLl;
            LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
            if (emptyLl == null) {
                break missingId;
            }

            id = R.id.fl_skills_course_product_details_bottom;
            FrameLayout flSkillsCourseProductDetailsBottom = ViewBindings.findChildViewById(rootView, id);
            if (flSkillsCourseProductDetailsBottom == null) {
                break missingId;
            }

            id = R.id.freeTrialTv;
            TextView freeTrialTv = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialTv == null) {
                break missingId;
            }

            id = R.id.ivFloatCoupon;
            ImageView ivFloatCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatCoupon == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.share_fl;
            FrameLayout shareFl = ViewBindings.findChildViewById(rootView, id);
            if (shareFl == null) {
                break missingId;
            }

            id = R.id.share_iv;
            ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
            if (shareIv == null) {
                break missingId;
            }


            // This is the last lookup. Reaching the return below means all 26 child views were
            // found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }


            // The cast assumes the layout's top-level element is a FrameLayout. Any other root
            // type fails here with ClassCastException, even after every lookup has passed. The
            // arguments follow the constructor's parameter order one for one.
            return new FragmentCourseProductDetailsBinding((FrameLayout) rootView, appBarLayout, backCl,
                    backFl, backIv, bannerViewPager, btnPlusFreeLearning, btnStartStudy,
                    collapsingToolbarLayout, consultCl, consultIv, consultTv, coordinatorLayout,
                    courseProductDetailsBottomCl, courseProductSocialFloatButton, courseRecyclerview,
                    emptyBackFl, emptyBackIv, emptyContentFl, emptyLl, flSkillsCourseProductDetailsBottom,
                    freeTrialTv, ivFloatCoupon, magicIndicator,shareFl,shareIv,toolbar);
        }
        // This code is reached only through a break. getResourceName converts the numeric id into
        // its package:type/entry form, so the message names the missing view instead of printing a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised before the constructor runs, so no partly filled binding is ever
        // returned. Callers get either every view or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
