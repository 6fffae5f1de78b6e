/*
 * Binds the include_top_toolbar layout: it inflates or accepts a root view, looks up fifteen
 * required children by ID and stores them in public final fields. The FrameLayout root is kept
 * private behind getRoot. Both inflate overloads end in bind, so every route reaches the same
 * lookup. bind either returns a fully populated binding or throws, naming the first child it could
 * not find. The root must be a FrameLayout because bind casts it.
 */
package com.ixrotor.library.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotor.library.mvvm.R;

/**
 * Instances come only from bind, since the constructor is private; all view references are set
 * once and never reassigned.
 */
public final class IncludeTopToolbarBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns the concrete type rather than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The four ImageView fields below map to iv_left, iv_right, iv_right_more and iv_title.
     */
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRightMore;
    @NonNull
    public final ImageView ivTitle;
    /**
     * The three LinearLayout fields map to ll_right, ll_right_btn and ll_right_more_btn.
     */
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llRightBtn;
    @NonNull
    public final LinearLayout llRightMoreBtn;
    /**
     * The two RelativeLayout fields map to rl_left and rl_title.
     */
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * The Toolbar looked up under the root by tlwl_top_toolbar.
     */
    @NonNull
    public final Toolbar tlwlTopToolbar;
    /**
     * The four TextView fields map to tv_left, tv_right, tv_right_more and tv_title.
     */
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvRightMore;
    @NonNull
    public final TextView tvTitle;
    /**
     * vLine is a RelativeLayout, bound from v_line.
     */
    @NonNull
    public final RelativeLayout vLine;

    /**
     * Takes each view that bind has already checked as non-null and stores it without further
     * checks.
     */
    private IncludeTopToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivRightMore, @NonNull ImageView ivTitle, @NonNull LinearLayout llRight, @NonNull LinearLayout llRightBtn, @NonNull LinearLayout llRightMoreBtn, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlTitle, @NonNull Toolbar tlwlTopToolbar, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRightMore, @NonNull TextView tvTitle, @NonNull RelativeLayout vLine) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRightMore = ivRightMore;
        this.ivTitle = ivTitle;
        this.llRight = llRight;
        this.llRightBtn = llRightBtn;
        this.llRightMoreBtn = llRightMoreBtn;
        this.rlLeft = rlLeft;
        this.rlTitle = rlTitle;
        this.tlwlTopToolbar = tlwlTopToolbar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvRightMore = tvRightMore;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Returns the same FrameLayout passed in at construction, the outermost view of the inflated
     * layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflating with no parent and no attach, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static IncludeTopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTopToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params here and addView below does the attaching.
        View root = inflater.inflate(R.layout.include_top_toolbar, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, in a fixed order from iv_left to
     * v_line.
     */
    @NonNull
    public static IncludeTopToolbarBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the missing
        // ID; with iv_left present and iv_right absent, the exception names iv_right.
        int id = R.id.iv_left;
        ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLeft != null) {
            id = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight != null) {
                id = R.id.iv_right_more;
                ImageView ivRightMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivRightMore != null) {
                    id = R.id.iv_title;
                    ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTitle != null) {
                        id = R.id.ll_right;
                        LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llRight != null) {
                            id = R.id.ll_right_btn;
                            LinearLayout llRightBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llRightBtn != null) {
                                id = R.id.ll_right_more_btn;
                                LinearLayout llRightMoreBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llRightMoreBtn != null) {
                                    id = R.id.rl_left;
                                    RelativeLayout rlLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlLeft != null) {
                                        id = R.id.rl_title;
                                        RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlTitle != null) {
                                            id = R.id.tlwl_top_toolbar;
                                            Toolbar tlwlTopToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (tlwlTopToolbar != null) {
                                                id = R.id.tv_left;
                                                TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvLeft != null) {
                                                    id = R.id.tv_right;
                                                    TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvRight != null) {
                                                        id = R.id.tv_right_more;
                                                        TextView tvRightMore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRightMore != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.v_line;
                                                                RelativeLayout vLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (vLine != null) {
                                                                    // Reached only when all fifteen lookups found a
                                                                    // view; the root cast throws ClassCastException if
                                                                    // the layout root is not a FrameLayout.
                                                                    return new IncludeTopToolbarBinding((FrameLayout) rootView, ivLeft, ivRight, ivRightMore, ivTitle, llRight, llRightBtn, llRightMoreBtn, rlLeft, rlTitle, tlwlTopToolbar, tvLeft, tvRight, tvRightMore, tvTitle, vLine);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName turns the saved int id back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
