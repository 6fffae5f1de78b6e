/*
 * Binds the views of the course_pager_roadmap_fragment layout to typed fields so callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each of the nine required children by id, in a fixed order, and passes
 * them with the root to the private constructor. A binding is only produced with every field set:
 * if any child is absent, bind throws instead of returning a partial object. getRoot gives back
 * the exact view that was bound.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

/**
 * Holds the same view objects that were in the tree passed to bind; it creates no views of its own
 * and keeps no other state.
 */
public final class CoursePagerRoadmapFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the ViewBinding accessor, typed as
     * ConstraintLayout because bind casts the passed view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView about;

    @NonNull
    public final ConstraintLayout combineContent;

    @NonNull
    public final ImageView gradeIcon;

    @NonNull
    public final TextView gradeName;

    @NonNull
    public final TextView networkNotice;

    @NonNull
    public final StatefulView statefulView;

    @NonNull
    public final RecyclerView stations;

    @NonNull
    public final TextView unitIndStick;

    @NonNull
    public final View unitIndStickMask;

    /**
     * Private so that instances come only from bind, after every lookup has returned a view.
     */
    private CoursePagerRoadmapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
            @NonNull ConstraintLayout combineContent, @NonNull ImageView gradeIcon,
            @NonNull TextView gradeName, @NonNull TextView networkNotice,
            @NonNull StatefulView statefulView, @NonNull RecyclerView stations,
            @NonNull TextView unitIndStick, @NonNull View unitIndStickMask) {
        this.rootView = rootView;
        this.about = about;
        this.combineContent = combineContent;
        this.gradeIcon = gradeIcon;
        this.gradeName = gradeName;
        this.networkNotice = networkNotice;
        this.statefulView = statefulView;
        this.stations = stations;
        this.unitIndStick = unitIndStick;
        this.unitIndStickMask = unitIndStickMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePagerRoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater with attach set to false so it can supply layout parameters
     * for the root without adding it. parent must be non-null when attachToParent is true, since
     * addView is then called on it.
     */
    @NonNull
    public static CoursePagerRoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_pager_roadmap_fragment, parent, false);
        // Attaching here by hand keeps root as the inflated layout's own top view; inflate with
        // attach true would have returned the parent instead, and bind needs this layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up in declaration order, so with two views missing the error names the earlier
     * one, e.g. about is reported before stations.
     */
    @NonNull
    public static CoursePagerRoadmapFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.about;
            // ViewBindings.findChildViewById searches the views beneath rootView, and its generic
            // result is assigned straight to the declared type, so a view of another class under
            // this id fails with ClassCastException, not the missing-view error.
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.combineContent;
            ConstraintLayout combineContent = ViewBindings.findChildViewById(rootView, id);
            if (combineContent == null) {
                break missingId;
            }

            id = R.id.gradeIcon;
            ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
            if (gradeIcon == null) {
                break missingId;
            }

            id = R.id.gradeName;
            TextView gradeName = ViewBindings.findChildViewById(rootView, id);
            if (gradeName == null) {
                break missingId;
            }

            id = R.id.networkNotice;
            TextView networkNotice = ViewBindings.findChildViewById(rootView, id);
            if (networkNotice == null) {
                break missingId;
            }

            id = R.id.statefulView;
            StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
            if (statefulView == null) {
                break missingId;
            }

            id = R.id.stations;
            RecyclerView stations = ViewBindings.findChildViewById(rootView, id);
            if (stations == null) {
                break missingId;
            }

            id = R.id.unitIndStick;
            TextView unitIndStick = ViewBindings.findChildViewById(rootView, id);
            if (unitIndStick == null) {
                break missingId;
            }

            id = R.id.unitIndStickMask;
            View unitIndStickMask = ViewBindings.findChildViewById(rootView, id);
            if (unitIndStickMask == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new CoursePagerRoadmapFragmentBinding((ConstraintLayout) rootView, about,
                    combineContent, gradeIcon, gradeName, networkNotice, statefulView, stations,
                    unitIndStick, unitIndStickMask);
        }
        // getResourceName turns the numeric id left from the failed lookup into its full
        // package:type/entry name, e.g. ending in id/gradeIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
