/*
 * Binds the views of the fragment_course_stroke_intro layout to typed, non-null fields. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by id in
 * order, throws on the first miss, and otherwise builds the binding through the private
 * constructor. getRoot returns the top-level ConstraintLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the root plus 13 required child views. The project's own StatefulView and
 * NestedScrollableView and an external banner pager are bound exactly like platform views, by id
 * and declared type.
 */
public final class FragmentCourseStrokeIntroBinding implements ViewBinding {
    /**
     * The top-level view, exposed only through getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * bannerVerticalBound and catStickMask are typed as plain View, so any view class with those
     * ids satisfies their lookups without a cast failure.
     */
    @androidx.annotation.NonNull
    public final View bannerVerticalBound;

    @androidx.annotation.NonNull
    public final BannerViewPager banners;

    @androidx.annotation.NonNull
    public final View catStickMask;

    @androidx.annotation.NonNull
    public final RecyclerView catSticks;

    @androidx.annotation.NonNull
    public final RecyclerView cats;

    @androidx.annotation.NonNull
    public final RecyclerView lessons;

    /**
     * Two fields share the StatefulView type, lessonsStatefulView and statefulView. Each is found
     * by its own id, and both must be present.
     */
    @androidx.annotation.NonNull
    public final StatefulView lessonsStatefulView;

    @androidx.annotation.NonNull
    public final MaterialToolbar materialToolbar;

    @androidx.annotation.NonNull
    public final NestedScrollableView scroller;

    @androidx.annotation.NonNull
    public final StatefulView statefulView;

    @androidx.annotation.NonNull
    public final AppCompatImageView topRightIv;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat topRightLl;

    @androidx.annotation.NonNull
    public final AppCompatTextView topRightTv;

    /**
     * Runs only from bind. Neighbouring parameters share types: catSticks, cats and lessons are
     * all RecyclerView, and lessonsStatefulView and statefulView are both StatefulView. A
     * reordered argument list would compile but would assign views to the wrong fields.
     */
    private FragmentCourseStrokeIntroBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull View bannerVerticalBound,
            @androidx.annotation.NonNull BannerViewPager banners,
            @androidx.annotation.NonNull View catStickMask,
            @androidx.annotation.NonNull RecyclerView catSticks, @androidx.annotation.NonNull RecyclerView cats,
            @androidx.annotation.NonNull RecyclerView lessons,
            @androidx.annotation.NonNull StatefulView lessonsStatefulView,
            @androidx.annotation.NonNull MaterialToolbar materialToolbar,
            @androidx.annotation.NonNull NestedScrollableView scroller, @androidx.annotation.NonNull StatefulView statefulView,
            @androidx.annotation.NonNull AppCompatImageView topRightIv,
            @androidx.annotation.NonNull LinearLayoutCompat topRightLl,
            @androidx.annotation.NonNull AppCompatTextView topRightTv) {
        this.rootView = rootView;
        this.bannerVerticalBound = bannerVerticalBound;
        this.banners = banners;
        this.catStickMask = catStickMask;
        this.catSticks = catSticks;
        this.cats = cats;
        this.lessons = lessons;
        this.lessonsStatefulView = lessonsStatefulView;
        this.materialToolbar = materialToolbar;
        this.scroller = scroller;
        this.statefulView = statefulView;
        this.topRightIv = topRightIv;
        this.topRightLl = topRightLl;
        this.topRightTv = topRightTv;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentCourseStrokeIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and gets no LayoutParams
        // from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCourseStrokeIntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than parent.
        // Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_course_stroke_intro, parent, false);
        // A true attachToParent requires a non-null parent. The root is added before bind runs, so
        // it stays in parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCourseStrokeIntroBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The block is left early on the first failed lookup. id keeps the value set just before
        // that lookup so the code after the block can report it.
        missingId: {
            // The order of the lookups decides which id is reported. If both banners and
            // topRightTv were missing, the break would happen at banners and only banners would be
            // named. A view with a matching id but an incompatible type fails with
            // ClassCastException at its assignment instead.
            id = R.id.bannerVerticalBound;
            View bannerVerticalBound = ViewBindings.findChildViewById(rootView, id);
            if (bannerVerticalBound == null) {
                break missingId;
            }

            id = R.id.banners;
            BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
            if (banners == null) {
                break missingId;
            }

            id = R.id.catStickMask;
            View catStickMask = ViewBindings.findChildViewById(rootView, id);
            if (catStickMask == null) {
                break missingId;
            }

            id = R.id.catSticks;
            RecyclerView catSticks = ViewBindings.findChildViewById(rootView, id);
            if (catSticks == null) {
                break missingId;
            }

            id = R.id.cats;
            RecyclerView cats = ViewBindings.findChildViewById(rootView, id);
            if (cats == null) {
                break missingId;
            }

            id = R.id.lessons;
            RecyclerView lessons = ViewBindings.findChildViewById(rootView, id);
            if (lessons == null) {
                break missingId;
            }

            id = R.id.lessonsStatefulView;
            StatefulView lessonsStatefulView = ViewBindings.findChildViewById(rootView, id);
            if (lessonsStatefulView == null) {
                break missingId;
            }

            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.scroller;
            NestedScrollableView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.statefulView;
            StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
            if (statefulView == null) {
                break missingId;
            }

            id = R.id.topRightIv;
            AppCompatImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
            if (topRightIv == null) {
                break missingId;
            }

            id = R.id.topRightLl;
            LinearLayoutCompat topRightLl = ViewBindings.findChildViewById(rootView, id);
            if (topRightLl == null) {
                break missingId;
            }

            id = R.id.topRightTv;
            AppCompatTextView topRightTv = ViewBindings.findChildViewById(rootView, id);
            if (topRightTv == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeed. The cast fails with ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentCourseStrokeIntroBinding((ConstraintLayout) rootView, bannerVerticalBound,
                    banners, catStickMask, catSticks, cats, lessons, lessonsStatefulView,
                    materialToolbar, scroller, statefulView, topRightIv, topRightLl, topRightTv);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        // The exception is thrown before any binding object exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
