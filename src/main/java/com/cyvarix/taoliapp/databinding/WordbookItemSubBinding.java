/*
 * Binds the wordbook_item_sub layout, which exposes its ConstraintLayout root, a tag icon, a
 * ShapeableImageView and three text views. inflate creates the tree and passes its root to bind.
 * bind checks five children in order and builds the binding only if all are found; otherwise it
 * throws with the resource name of the first missing id. The root is not looked up: it is cast and
 * used both as rootView and as columnContainer.
 */
package com.cyvarix.taoliapp.databinding;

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
import com.cyvarix.taoliapp.R;

public final class WordbookItemSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind fills both from one cast of the root view; changes
     * through either reference affect that one view.
     */
    @NonNull
    public final ConstraintLayout columnContainer;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ShapeableImageView sivPic;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLearning;

    @NonNull
    public final TextView tvName;

    private WordbookItemSubBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout columnContainer,
                                   @NonNull ImageView ivTag, @NonNull ShapeableImageView sivPic,
                                   @NonNull TextView tvCount, @NonNull TextView tvLearning,
                                   @NonNull TextView tvName) {
        this.rootView = rootView;
        this.columnContainer = columnContainer;
        this.ivTag = ivTag;
        this.sivPic = sivPic;
        this.tvCount = tvCount;
        this.tvLearning = tvLearning;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookItemSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookItemSubBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wordbook_item_sub, parent, false);
        // A non-null parent is required when this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookItemSubBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // A break from any of the five null checks below skips the return and lands on the error
        // path, with id naming the lookup that failed.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child can be reported; the root is taken
            // directly, with no id lookup, so it can never be the missing view.
            ConstraintLayout columnContainer = (ConstraintLayout) rootView;

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.siv_pic;
            ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
            if (sivPic == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_learning;
            TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
            if (tvLearning == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootView is cast again here, giving
            // the same object already held in columnContainer.
            return new WordbookItemSubBinding((ConstraintLayout) rootView, columnContainer, ivTag,
                    sivPic, tvCount, tvLearning, tvName);
        }
        // For example, if iv_tag is present but siv_pic is absent, id is R.id.siv_pic here, the
        // message ends with "id/siv_pic", and the views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
