/*
 * Holds the views of discover_item_dubber, a ConstraintLayout root with two TextViews and a
 * RecyclerView named dubbers. Both inflate overloads build the tree and pass it to bind. bind
 * finds dubberChange, dubberTitle and dubbers in that order. It returns a binding only when all
 * three exist and otherwise throws, naming the missing id.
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

import com.cyvarix.taoliapp.R;

@SuppressWarnings("all")
public final class DiscoverItemDubberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dubberChange;

    @NonNull
    public final TextView dubberTitle;

    @NonNull
    public final RecyclerView dubbers;

    private DiscoverItemDubberBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dubberChange, @NonNull TextView dubberTitle,
            @NonNull RecyclerView dubbers) {
        this.rootView = rootView;
        this.dubberChange = dubberChange;
        this.dubberTitle = dubberTitle;
        this.dubbers = dubbers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemDubberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverItemDubberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives this layout's root. A true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.discover_item_dubber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemDubberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search lets the code after the block report exactly which
            // view was missing. For example, a layout lacking dubberTitle yields a message with
            // dubberTitle's resource name, and dubbers is never searched.
            id = R.id.dubberChange;
            TextView dubberChange = ViewBindings.findChildViewById(rootView, id);
            if (dubberChange == null) {
                break missingId;
            }

            id = R.id.dubberTitle;
            TextView dubberTitle = ViewBindings.findChildViewById(rootView, id);
            if (dubberTitle == null) {
                break missingId;
            }

            id = R.id.dubbers;
            RecyclerView dubbers = ViewBindings.findChildViewById(rootView, id);
            if (dubbers == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a root of another type
            // fails here with ClassCastException.
            return new DiscoverItemDubberBinding((ConstraintLayout) rootView, dubberChange,
                    dubberTitle, dubbers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
