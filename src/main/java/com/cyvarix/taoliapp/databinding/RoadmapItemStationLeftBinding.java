/*
 * Binds the roadmap_item_station_left layout to typed fields. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up eleven required children by id and either returns
 * a binding that holds them all or throws, naming the first one it could not find. Every field is
 * final and set once in the private constructor, so a binding always refers to one fixed tree, and
 * fresh views need a new inflate call.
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

public final class RoadmapItemStationLeftBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind casts the incoming view to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView box;

    @NonNull
    public final TextView developing;

    @NonNull
    public final ImageView guide;

    /**
     * ind is the only image child typed AppCompatImageView in this binding, so the view carrying
     * this id must be that class or a subclass, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ind;

    @NonNull
    public final ImageView start;

    @NonNull
    public final ImageView step1;

    @NonNull
    public final ImageView step2;

    @NonNull
    public final ImageView step3;

    @NonNull
    public final ImageView step4;

    @NonNull
    public final ImageView step5;

    @NonNull
    public final TextView unitInd;

    private RoadmapItemStationLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView box,
            @NonNull TextView developing, @NonNull ImageView guide, @NonNull AppCompatImageView ind,
            @NonNull ImageView start, @NonNull ImageView step1, @NonNull ImageView step2,
            @NonNull ImageView step3, @NonNull ImageView step4, @NonNull ImageView step5,
            @NonNull TextView unitInd) {
        this.rootView = rootView;
        this.box = box;
        this.developing = developing;
        this.guide = guide;
        this.ind = ind;
        this.start = start;
        this.step1 = step1;
        this.step2 = step2;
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
    public static RoadmapItemStationLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build LayoutParams
        // from, so they are dropped and the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapItemStationLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching is
        // done separately below, so the returned root is the item itself and never the parent.
        View root = inflater.inflate(R.layout.roadmap_item_station_left, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapItemStationLeftBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in "id" for the error below.
        int id;
        // Lookups run in a fixed order and the first absent id ends the block. For example, with
        // both box and unitInd missing, the message names box.
        missingId: {
            id = R.id.box;
            ImageView box = ViewBindings.findChildViewById(rootView, id);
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
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.step1;
            ImageView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step2;
            ImageView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step3;
            ImageView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step4;
            ImageView step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.step5;
            ImageView step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            id = R.id.unitInd;
            TextView unitInd = ViewBindings.findChildViewById(rootView, id);
            if (unitInd == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new RoadmapItemStationLeftBinding((LinearLayout) rootView, box, developing,
                    guide, ind, start, step1, step2, step3, step4, step5, unitInd);
        }
        // getResourceName turns the numeric id held in id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
