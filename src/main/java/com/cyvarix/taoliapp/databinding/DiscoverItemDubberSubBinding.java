/*
 * Holds the views of discover_item_dubber_sub, a ConstraintLayout root with a cover image and
 * three TextViews: desc, title and visitedCount. bind searches for them in that order and builds
 * the binding only when all four are present. Otherwise it throws a NullPointerException naming
 * the first absent id. Both inflate overloads produce the view tree and delegate to bind.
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
public final class DiscoverItemDubberSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView visitedCount;

    /**
     * Private; bind calls it only after every lookup returned a view, which the NonNull field
     * annotations rely on.
     */
    private DiscoverItemDubberSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView cover, @NonNull TextView desc, @NonNull TextView title,
            @NonNull TextView visitedCount) {
        this.rootView = rootView;
        this.cover = cover;
        this.desc = desc;
        this.title = title;
        this.visitedCount = visitedCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemDubberSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemDubberSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached separately, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.discover_item_dubber_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemDubberSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these searches decides which id the error names when several are
            // absent. For example, with both desc and visitedCount missing, only desc is reported.
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.visitedCount;
            TextView visitedCount = ViewBindings.findChildViewById(rootView, id);
            if (visitedCount == null) {
                break missingId;
            }

            return new DiscoverItemDubberSubBinding((ConstraintLayout) rootView, cover, desc, title,
                    visitedCount);
        }
        // getResourceName turns the int id into its full resource name for the message. The id
        // comes from R.id, so it exists in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
