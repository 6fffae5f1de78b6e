/*
 * Holds the views of discover_item_course_sub, a ConstraintLayout root with a cover image and a
 * title text. bind casts the root, looks up cover and then title, and returns a binding holding
 * all of them. If a view is missing, it throws with the resource name of the first one not found.
 * Both inflate overloads end in bind. courseContainer is the root itself, so it and getRoot()
 * return the same view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

@SuppressWarnings("all")
public final class DiscoverItemCourseSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout courseContainer;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView title;

    private DiscoverItemCourseSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout courseContainer, @NonNull ShapeableImageView cover,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.courseContainer = courseContainer;
        this.cover = cover;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemCourseSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemCourseSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand. When attachToParent is true,
        // parent has to be non-null.
        View root = inflater.inflate(R.layout.discover_item_course_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemCourseSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException, not the missing-view NullPointerException.
            ConstraintLayout courseContainer = (ConstraintLayout) rootView;

            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // If cover is absent, the block is left before this point, so title is never searched
            // and the message names cover.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DiscoverItemCourseSubBinding((ConstraintLayout) rootView, courseContainer,
                    cover, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
