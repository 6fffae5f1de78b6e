/*
 * Binds roadmap_station_channel_activity, whose ConstraintLayout root holds a FrameLayout
 * container and a ViewStub. inflate creates the tree, and bind requires both children, throwing
 * with the name of the first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Holds the ViewStub itself, not the layout it loads. Once a ViewStub inflates, it removes
     * itself from its parent, so this field then points at a view outside the tree.
     */
    @NonNull
    public final ViewStub vsBackConfirmView;

    private RoadmapStationChannelActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull ViewStub vsBackConfirmView) {
        this.rootView = rootView;
        this.container = container;
        this.vsBackConfirmView = vsBackConfirmView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapStationChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapStationChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the parent only supplies LayoutParams, and the addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.roadmap_station_channel_activity, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapStationChannelActivityBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in "id" for the error below.
        int id;
        // container is checked before the stub, so if both are missing, the message names
        // container.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.vsBackConfirmView;
            ViewStub vsBackConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (vsBackConfirmView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new RoadmapStationChannelActivityBinding((ConstraintLayout) rootView, container,
                    vsBackConfirmView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
