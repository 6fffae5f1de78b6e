/*
 * View binding for the banner_everyday_dialog layout. It holds a ConstraintLayout root together
 * with a shaped background image, a close image and a skip text. Both inflate overloads funnel
 * into bind, which looks up the children in the order background, close, skip and stops at the
 * first one missing. After a successful bind, callers reach the views through the public final
 * fields.
 */
package com.teldara.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldara.home.R;

public final class BannerEverydayDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvSkip;

    /**
     * Private, so the only way to build one is bind, which passes non-null views for all three
     * fields.
     */
    private BannerEverydayDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerEverydayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerEverydayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies layout params here, while attaching is left to the
        // explicit addView below; the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.banner_everyday_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerEverydayDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast requires the root to be a
            // ConstraintLayout.
            return new BannerEverydayDialogBinding((ConstraintLayout) rootView, ivBg, ivClose,
                    tvSkip);
        }
        // id still holds the lookup that failed, so the message names that view; for example, a
        // layout without a close image reports the resource name for iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
