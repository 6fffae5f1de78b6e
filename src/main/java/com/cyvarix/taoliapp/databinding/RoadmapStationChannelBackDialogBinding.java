/*
 * Binds roadmap_station_channel_back_dialog, a ConstraintLayout root with a Button and two
 * TextViews, all required. The inflate overloads create the tree and call bind. bind resolves
 * cvConfirm, desc and tvContinue in that order, and if one is missing it throws, naming that id,
 * before any binding exists.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelBackDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed Button, so bind throws ClassCastException if the view with this id is only a TextView.
     */
    @NonNull
    public final Button cvConfirm;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView tvContinue;

    private RoadmapStationChannelBackDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cvConfirm, @NonNull TextView desc, @NonNull TextView tvContinue) {
        this.rootView = rootView;
        this.cvConfirm = cvConfirm;
        this.desc = desc;
        this.tvContinue = tvContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapStationChannelBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false, so the dialog root is returned detached
        // with its layout_ attributes dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapStationChannelBackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams; attaching is done separately, so the
        // returned root is the dialog layout itself.
        View root = inflater.inflate(R.layout.roadmap_station_channel_back_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapStationChannelBackDialogBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id in "id" for the error below.
        int id;
        // Lookups stop at the first absent view. If desc and tvContinue are both missing, desc is
        // named.
        missingId: {
            id = R.id.cvConfirm;
            Button cvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cvConfirm == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            // Reached only after all three views were found; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new RoadmapStationChannelBackDialogBinding((ConstraintLayout) rootView, cvConfirm,
                    desc, tvContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
