/*
 * Gives typed access to discover_item_course_column_sub, a LinearLayout root holding a
 * ShapeableImageView and a TextView. inflate creates the tree and passes it to bind. bind looks up
 * the icon, then the name, and throws naming the first one it cannot find. columnContainer is not
 * a separate child but the root layout itself, so anything applied to it applies to the whole
 * item.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

@SuppressWarnings("all")
public final class DiscoverItemCourseColumnSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout columnContainer;

    @NonNull
    public final ShapeableImageView columnIcon;

    @NonNull
    public final TextView columnName;

    /**
     * Reached only through bind, so every field is non-null once constructed.
     */
    private DiscoverItemCourseColumnSubBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout columnContainer, @NonNull ShapeableImageView columnIcon,
            @NonNull TextView columnName) {
        this.rootView = rootView;
        this.columnContainer = columnContainer;
        this.columnIcon = columnIcon;
        this.columnName = columnName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemCourseColumnSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemCourseColumnSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so bind gets the layout root and not
        // the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.discover_item_course_column_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemCourseColumnSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast first, so a root that is not a LinearLayout throws
            // ClassCastException before any child is searched.
            LinearLayout columnContainer = (LinearLayout) rootView;

            id = R.id.columnIcon;
            ShapeableImageView columnIcon = ViewBindings.findChildViewById(rootView, id);
            if (columnIcon == null) {
                break missingId;
            }

            id = R.id.columnName;
            TextView columnName = ViewBindings.findChildViewById(rootView, id);
            if (columnName == null) {
                break missingId;
            }

            return new DiscoverItemCourseColumnSubBinding((LinearLayout) rootView, columnContainer,
                    columnIcon, columnName);
        }
        // id still holds the value set before the failed search. For example, it is
        // R.id.columnName when the icon exists but the name does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
