/*
 * Binds the roadmap_item_station_right layout. inflate builds the tree and passes its root to
 * bind, which resolves nine required children by id in a fixed order and returns a binding only
 * when all are present. Unlike the left variant, box and start are typed AppCompatImageView here,
 * and only step1 to step3 exist. Code that handles both variants therefore cannot share field
 * types or assume step4 and step5.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapItemStationRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatImageView, so the view with this id must be that class or a subclass; a plain
     * ImageView would make bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView box;

    @NonNull
    public final TextView developing;

    /**
     * guide is the one image child left as plain ImageView, so any ImageView subclass satisfies
     * its lookup.
     */
    @NonNull
    public final ImageView guide;

    @NonNull
    public final AppCompatImageView ind;

    @NonNull
    public final AppCompatImageView start;

    @NonNull
    public final AppCompatImageView step1;

    @NonNull
    public final AppCompatImageView step2;

    @NonNull
    public final AppCompatImageView step3;

    @NonNull
    public final TextView unitInd;

    private RoadmapItemStationRightBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView box, @NonNull TextView developing, @NonNull ImageView guide,
            @NonNull AppCompatImageView ind, @NonNull AppCompatImageView start,
            @NonNull AppCompatImageView step1, @NonNull AppCompatImageView step2,
            @NonNull AppCompatImageView step3, @NonNull TextView unitInd) {
        this.rootView = rootView;
        this.box = box;
        this.developing = developing;
        this.guide = guide;
        this.ind = ind;
        this.start = start;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.unitInd = unitInd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapItemStationRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, which gives
        // a detached root without resolved layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapItemStationRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams. Attaching is a
        // separate addView, so the returned root is the item, not the parent.
        View root = inflater.inflate(R.layout.roadmap_item_station_right, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapItemStationRightBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in "id" for the error below.
        int id;
        // Each step stores the id before its lookup, so a break carries the first missing id. For
        // example, if step2 and unitInd were both absent, step2 is reported.
        missingId: {
            id = R.id.box;
            AppCompatImageView box = ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = R.id.developing;
            TextView developing = ViewBindings.findChildViewById(rootView, id);
            if (developing == null) {
                break missingId;
            }

            id = R.id.guide;
            ImageView guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.ind;
            AppCompatImageView ind = ViewBindings.findChildViewById(rootView, id);
            if (ind == null) {
                break missingId;
            }

            id = R.id.start;
            AppCompatImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.step1;
            AppCompatImageView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step2;
            AppCompatImageView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step3;
            AppCompatImageView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.unitInd;
            TextView unitInd = ViewBindings.findChildViewById(rootView, id);
            if (unitInd == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new RoadmapItemStationRightBinding((LinearLayout) rootView, box, developing,
                    guide, ind, start, step1, step2, step3, unitInd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
