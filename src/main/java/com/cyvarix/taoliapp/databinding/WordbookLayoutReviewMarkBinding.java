/*
 * Binds the wordbook_layout_review_mark layout, a LinearLayout root that holds two text views,
 * tvLeft and tvRight. inflate builds the tree and calls bind. bind finds tv_left and then
 * tv_right, and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookLayoutReviewMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private WordbookLayoutReviewMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft,
                                            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookLayoutReviewMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookLayoutReviewMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.wordbook_layout_review_mark, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the inflate call above never attaches
            // on its own.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookLayoutReviewMarkBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // The order of lookups decides the error: if both children are missing, only tv_left is
        // reported, because the first break ends the search.
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both lookups pass; any other root type
            // throws ClassCastException here.
            return new WordbookLayoutReviewMarkBinding((LinearLayout) rootView, tvLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
