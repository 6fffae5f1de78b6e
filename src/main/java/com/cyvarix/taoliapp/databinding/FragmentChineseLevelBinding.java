/*
 * Binds the Chinese level fragment layout: a RecyclerView for the level list, a linear progress
 * indicator and two text views, all under a root ConstraintLayout. Either inflate overload loads
 * the layout and passes it to bind, and bind can also wrap a view inflated elsewhere. Every field
 * is resolved once during bind and never reassigned, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class FragmentChineseLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names mirror the layout ids exactly as written there, so
     * chinese_level_list_recycleview becomes chineseLevelListRecycleview.
     */
    @NonNull
    public final RecyclerView chineseLevelListRecycleview;

    @NonNull
    public final TextView learingNextTv;

    @NonNull
    public final LinearProgressIndicator learingProgress;

    @NonNull
    public final TextView learingWhyTv;

    private FragmentChineseLevelBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView chineseLevelListRecycleview,
                                        @NonNull TextView learingNextTv,
                                        @NonNull LinearProgressIndicator learingProgress,
                                        @NonNull TextView learingWhyTv) {
        this.rootView = rootView;
        this.chineseLevelListRecycleview = chineseLevelListRecycleview;
        this.learingNextTv = learingNextTv;
        this.learingProgress = learingProgress;
        this.learingWhyTv = learingWhyTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChineseLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout params come from parent during inflation, but attaching happens only through the
     * explicit addView. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentChineseLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chinese_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in the order list, next text, progress indicator, why text. The first
     * null result leaves the labelled block with id still set to that view's id. Only when all
     * four are found is the root cast to ConstraintLayout and the binding built.
     */
    @NonNull
    public static FragmentChineseLevelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chinese_level_list_recycleview;
            RecyclerView chineseLevelListRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (chineseLevelListRecycleview == null) {
                break missingId;
            }

            id = R.id.learing_next_tv;
            TextView learingNextTv = ViewBindings.findChildViewById(rootView, id);
            if (learingNextTv == null) {
                break missingId;
            }

            id = R.id.learing_progress;
            LinearProgressIndicator learingProgress = ViewBindings.findChildViewById(rootView, id);
            if (learingProgress == null) {
                break missingId;
            }

            id = R.id.learing_why_tv;
            TextView learingWhyTv = ViewBindings.findChildViewById(rootView, id);
            if (learingWhyTv == null) {
                break missingId;
            }

            return new FragmentChineseLevelBinding((ConstraintLayout) rootView, chineseLevelListRecycleview,
                learingNextTv, learingProgress, learingWhyTv);
        }
        // id here is always the id of the lookup that returned null; getResourceName converts it
        // to a readable name for the exception.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
