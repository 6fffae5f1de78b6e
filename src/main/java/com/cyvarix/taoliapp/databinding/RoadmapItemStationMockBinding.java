/*
 * Wraps the roadmap_item_station_mock layout with no child fields: inflate builds the tree and
 * bind only checks for null and casts the root to LinearLayout, so getRoot is the whole surface.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class RoadmapItemStationMockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RoadmapItemStationMockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapItemStationMockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the root comes back detached and its
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapItemStationMockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attaching happens only through the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.roadmap_item_station_mock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapItemStationMockBinding bind(@NonNull View rootView) {
        // The null check is the only validation. No child lookup happens, so a layout of any
        // content binds as long as its root is a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RoadmapItemStationMockBinding((LinearLayout) rootView);
    }
}
