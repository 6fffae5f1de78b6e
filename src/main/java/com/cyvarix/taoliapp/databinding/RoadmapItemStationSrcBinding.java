/*
 * Binds the roadmap_item_station_src layout to nine required children. The inflate overloads build
 * the tree without attaching through the inflater, optionally add it to the parent, then call
 * bind. bind finds each child by id and throws, naming the first one that is absent. All image
 * children are AppCompatImageView except guide, and the step fields cover step3 to step5 only, so
 * step1 and step2 do not exist on this binding.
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

public final class RoadmapItemStationSrcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView box;

    @NonNull
    public final TextView developing;

    @NonNull
    public final ImageView guide;

    @NonNull
    public final AppCompatImageView ind;

    @NonNull
    public final AppCompatImageView start;

    /**
     * The step fields begin at step3; bind looks them up in the order step3, step4, step5, right
     * after start.
     */
    @NonNull
    public final AppCompatImageView step3;

    @NonNull
    public final AppCompatImageView step4;

    @NonNull
    public final AppCompatImageView step5;

    @NonNull
    public final TextView unitInd;

    private RoadmapItemStationSrcBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView box, @NonNull TextView developing, @NonNull ImageView guide,
            @NonNull AppCompatImageView ind, @NonNull AppCompatImageView start,
            @NonNull AppCompatImageView step3, @NonNull AppCompatImageView step4,
            @NonNull AppCompatImageView step5, @NonNull TextView unitInd) {
        this.rootView = rootView;
        this.box = box;
        this.developing = developing;
        this.guide = guide;
        this.ind = ind;
        this.start = start;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.unitInd = unitInd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapItemStationSrcBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root stays detached and
        // its layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapItemStationSrcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only shapes LayoutParams and the returned
        // root is the inflated item.
        View root = inflater.inflate(R.layout.roadmap_item_station_src, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapItemStationSrcBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in "id" for the error below.
        int id;
        // Order matters for the error only: the first id that is not found breaks out. If both ind
        // and step5 are missing, ind is named.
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

            id = R.id.step3;
            AppCompatImageView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step4;
            AppCompatImageView step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.step5;
            AppCompatImageView step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            id = R.id.unitInd;
            TextView unitInd = ViewBindings.findChildViewById(rootView, id);
            if (unitInd == null) {
                break missingId;
            }

            // Reached only when every lookup found a view of the expected type; a non-LinearLayout
            // root throws ClassCastException.
            return new RoadmapItemStationSrcBinding((LinearLayout) rootView, box, developing, guide,
                    ind, start, step3, step4, step5, unitInd);
        }
        // Converts the stored numeric id to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
