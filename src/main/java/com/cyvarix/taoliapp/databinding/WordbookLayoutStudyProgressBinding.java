/*
 * Binds the wordbook_layout_study_progress layout: a ConstraintLayout root with an arrow icon, a
 * LinearProgressIndicator and three text views. Both inflate overloads create the tree and pass
 * its root to bind. bind takes the root itself as clRootProgress, then looks up the five children
 * in order and builds the binding only when every one is found. If a lookup fails, bind throws a
 * NullPointerException naming the first missing id, so it returns no binding with a null field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class WordbookLayoutStudyProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes both from one cast of the root; it
     * is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout clRootProgress;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final LinearProgressIndicator lpiProgress;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvWordList;

    private WordbookLayoutStudyProgressBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clRootProgress,
                                               @NonNull AppCompatImageView ivArrow,
                                               @NonNull LinearProgressIndicator lpiProgress,
                                               @NonNull TextView tvBookName,
                                               @NonNull TextView tvPercent,
                                               @NonNull TextView tvWordList) {
        this.rootView = rootView;
        this.clRootProgress = clRootProgress;
        this.ivArrow = ivArrow;
        this.lpiProgress = lpiProgress;
        this.tvBookName = tvBookName;
        this.tvPercent = tvPercent;
        this.tvWordList = tvWordList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookLayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookLayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflation is never asked to attach, so the returned View is always the layout's own
        // root, and bind is given the right tree.
        View root = inflater.inflate(R.layout.wordbook_layout_study_progress, parent, false);
        if (attachToParent) {
            // attachToParent true is only valid with a non-null parent, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookLayoutStudyProgressBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // Each failed lookup breaks out here with id set to that lookup's id, which skips the
        // return at the end of the block.
        missingId: {
            // Done before any id lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException first, and the root can never be the reported missing view.
            ConstraintLayout clRootProgress = (ConstraintLayout) rootView;

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.lpi_progress;
            LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, id);
            if (lpiProgress == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_word_list;
            TextView tvWordList = ViewBindings.findChildViewById(rootView, id);
            if (tvWordList == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null views; rootView is cast a
            // second time and is the same object as clRootProgress.
            return new WordbookLayoutStudyProgressBinding((ConstraintLayout) rootView,
                    clRootProgress, ivArrow, lpiProgress, tvBookName, tvPercent, tvWordList);
        }
        // For example, if tv_percent is the first missing view, id is R.id.tv_percent, the message
        // ends with "id/tv_percent", and tv_word_list is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
