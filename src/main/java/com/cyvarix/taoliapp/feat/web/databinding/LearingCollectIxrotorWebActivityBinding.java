/*
 * Binds four views of the learing_collect_ixrotor_web_activity layout to typed fields: a back
 * ImageView, a ConstraintLayout, a right TextView and an IxrotorWebLayout. Both inflate overloads
 * create a detached root, attach it to a parent only when asked, and pass it to bind. bind looks
 * up the IDs in a fixed order and throws NullPointerException naming the first one missing. A root
 * that is not a FrameLayout throws ClassCastException when the binding is constructed.
 */
package com.cyvarix.taoliapp.feat.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.web.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/**
 * View binding for the learing_collect_ixrotor_web_activity layout, whose root must be a
 * FrameLayout.
 */
public final class LearingCollectIxrotorWebActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final IxrotorWebLayout ixrotorWebLayout;

    private LearingCollectIxrotorWebActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView rightTv,
            @NonNull IxrotorWebLayout ixrotorWebLayout) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.constraintLayout = constraintLayout;
        this.rightTv = rightTv;
        this.ixrotorWebLayout = ixrotorWebLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearingCollectIxrotorWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with a null parent and no attaching, so the root stays detached
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LearingCollectIxrotorWebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the call
        // still returns the layout's own root for bind.
        View root = inflater.inflate(R.layout.learing_collect_ixrotor_web_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LearingCollectIxrotorWebActivityBinding bind(@NonNull View rootView) {
        // id holds the ID of the view being looked up, reported if that view is missing.
        int id;
        missingId: {
            // The order is back_iv, constraintLayout, right_tv, ixrotorWebLayout; for example, if
            // right_tv and ixrotorWebLayout are both missing, the error names right_tv.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.ixrotorWebLayout;
            IxrotorWebLayout ixrotorWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (ixrotorWebLayout == null) {
                break missingId;
            }

            return new LearingCollectIxrotorWebActivityBinding((FrameLayout) rootView, backIv, constraintLayout,
                    rightTv, ixrotorWebLayout);
        }
        // This line is reached only through a break, so id is the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
