/*
 * Gives typed access to the discover_item_course_column layout, whose root is itself a
 * RecyclerView. bind therefore does no child lookups; it only casts the given view. Both inflate
 * overloads create that view and hand it to bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

@SuppressWarnings("all")
public final class DiscoverItemCourseColumnBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView discoverCourseColumns;

    private DiscoverItemCourseColumnBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView discoverCourseColumns) {
        this.rootView = rootView;
        this.discoverCourseColumns = discoverCourseColumns;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemCourseColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemCourseColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attachment happens in the next step, and
        // a true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.discover_item_course_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemCourseColumnBinding bind(@NonNull View rootView) {
        // Checks for null despite the annotation, so a null argument fails here with the message
        // "rootView" instead of yielding a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // discoverCourseColumns and the root are the same object. A view that is not a
        // RecyclerView throws ClassCastException here.
        RecyclerView discoverCourseColumns = (RecyclerView) rootView;

        return new DiscoverItemCourseColumnBinding((RecyclerView) rootView, discoverCourseColumns);
    }
}
