/*
 * Gives typed access to the discover_item_course layout: its ConstraintLayout root, two TextViews
 * and an IndependentRecyclerView are kept as public final fields, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. A caller that already
 * has the tree can call bind directly. bind finds each child by id and returns a binding only when
 * all three exist; otherwise it throws before any binding is made.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;

@SuppressWarnings("all")
public final class DiscoverItemCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView discoverCourseChange;

    @NonNull
    public final TextView discoverCourseTitle;

    @NonNull
    public final IndependentRecyclerView discoverCourses;

    /**
     * Private, so instances come only from bind, which has already checked each view argument for
     * null.
     */
    private DiscoverItemCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discoverCourseChange, @NonNull TextView discoverCourseTitle,
            @NonNull IndependentRecyclerView discoverCourses) {
        this.rootView = rootView;
        this.discoverCourseChange = discoverCourseChange;
        this.discoverCourseTitle = discoverCourseTitle;
        this.discoverCourses = discoverCourses;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout params to the root
        // without attaching it. Attaching happens separately below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.discover_item_course, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search so that a break leaves it holding the id of the first
            // view that was not found.
            id = R.id.discoverCourseChange;
            TextView discoverCourseChange = ViewBindings.findChildViewById(rootView, id);
            if (discoverCourseChange == null) {
                break missingId;
            }

            id = R.id.discoverCourseTitle;
            TextView discoverCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (discoverCourseTitle == null) {
                break missingId;
            }

            id = R.id.discoverCourses;
            IndependentRecyclerView discoverCourses = ViewBindings.findChildViewById(rootView, id);
            if (discoverCourses == null) {
                break missingId;
            }

            return new DiscoverItemCourseBinding((ConstraintLayout) rootView, discoverCourseChange,
                    discoverCourseTitle, discoverCourses);
        }
        // getResourceName turns the numeric id into its full resource name, such as the
        // package:id/discoverCourseTitle form, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
