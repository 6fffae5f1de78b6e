/*
 * Binds the activity layout, whose ConstraintLayout root holds a TabLayout, a ViewPager2 and two
 * plain views. Inflating builds the tree from the layout resource and calls bind. bind finds the
 * four children in order and throws a NullPointerException naming the first absent ID, so a
 * returned binding always has every field set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvarix.taoliapp.R;

public final class WordbookTableActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * viewMask and viewSpace are typed only as View, so any view class in the layout satisfies
     * bind for them.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final ViewPager2 vp2;

    private WordbookTableActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull View viewMask, @NonNull View viewSpace,
            @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewMask = viewMask;
        this.viewSpace = viewSpace;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookTableActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout params from that container without attaching;
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.wordbook_table_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind still runs after an attach, so a missing child throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static WordbookTableActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Assigning id before each lookup lets a break carry the failing ID out; tab_layout is
        // checked first and vp2 last.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view passed to bind is not a ConstraintLayout.
            return new WordbookTableActivityBinding((ConstraintLayout) rootView, tabLayout,
                    viewMask, viewSpace, vp2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
