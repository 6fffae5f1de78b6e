/*
 * Binds a progress layout that is inflated straight into a caller-supplied parent, which then
 * becomes the binding's root. It exposes four anchor views, four state images, a ProgressBar and a
 * Group, all found by bind in a fixed order. bind throws naming the first id it cannot find, so a
 * returned binding always has every field set. inflate is the only method here that creates the
 * views, and it requires a non-null parent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseOralLessonDetailLayoutProgressBinding implements ViewBinding {

    @NonNull
    private final View mRoot;
    /**
     * Anchor and state fields are numbered 1 to 4, but this class sets no order or link between
     * them beyond the field names.
     */
    @NonNull
    public final View progressAnchor1;
    @NonNull
    public final View progressAnchor2;
    @NonNull
    public final View progressAnchor3;
    @NonNull
    public final View progressAnchor4;
    /**
     * Group that changes the visibility of all the views it references at once.
     */
    @NonNull
    public final Group progressGroup;
    @NonNull
    public final ImageView progressState1;
    @NonNull
    public final ImageView progressState2;
    @NonNull
    public final ImageView progressState3;
    @NonNull
    public final ImageView progressState4;
    /**
     * This class sets neither the range nor the value of this ProgressBar; it only hands out the
     * reference.
     */
    @NonNull
    public final ProgressBar progressTotal;

    /**
     * Arguments arrive in the order bind finds them, and all eleven are non-null because bind
     * returns only after every lookup succeeds.
     */
    private CourseOralLessonDetailLayoutProgressBinding(
            @NonNull View root,
            @NonNull View progressAnchor1,
            @NonNull View progressAnchor2,
            @NonNull View progressAnchor3,
            @NonNull View progressAnchor4,
            @NonNull Group progressGroup,
            @NonNull ImageView progressState1,
            @NonNull ImageView progressState2,
            @NonNull ImageView progressState3,
            @NonNull ImageView progressState4,
            @NonNull ProgressBar progressTotal) {
        this.mRoot = root;
        this.progressAnchor1 = progressAnchor1;
        this.progressAnchor2 = progressAnchor2;
        this.progressAnchor3 = progressAnchor3;
        this.progressAnchor4 = progressAnchor4;
        this.progressGroup = progressGroup;
        this.progressState1 = progressState1;
        this.progressState2 = progressState2;
        this.progressState3 = progressState3;
        this.progressState4 = progressState4;
        this.progressTotal = progressTotal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseOralLessonDetailLayoutProgressBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime null check, because the annotation does not reject null by itself; failing here
        // gives a clear message before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // parent is non-null, so the two-argument inflate attaches the layout's views to it, and
        // bind then runs on parent. A second call on the same parent adds a duplicate set.
        inflater.inflate(R.layout.course_oral_lesson_detail_layout_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static CourseOralLessonDetailLayoutProgressBinding bind(
            @NonNull View root) {
        int id;
        // For example, if progressState3 is absent, the lookups for the four anchors, the group
        // and the first two state images succeed. id then holds R.id.progressState3, the break
        // skips the remaining lookups, and the message names that id.
        missingId:
        {
            id = R.id.progressAnchor1;
            View progressAnchor1 = ViewBindings.findChildViewById(root, id);
            if (progressAnchor1 == null) {
                break missingId;
            }

            id = R.id.progressAnchor2;
            View progressAnchor2 = ViewBindings.findChildViewById(root, id);
            if (progressAnchor2 == null) {
                break missingId;
            }

            id = R.id.progressAnchor3;
            View progressAnchor3 = ViewBindings.findChildViewById(root, id);
            if (progressAnchor3 == null) {
                break missingId;
            }

            id = R.id.progressAnchor4;
            View progressAnchor4 = ViewBindings.findChildViewById(root, id);
            if (progressAnchor4 == null) {
                break missingId;
            }

            id = R.id.progressGroup;
            Group progressGroup = ViewBindings.findChildViewById(root, id);
            if (progressGroup == null) {
                break missingId;
            }

            id = R.id.progressState1;
            ImageView progressState1 = ViewBindings.findChildViewById(root, id);
            if (progressState1 == null) {
                break missingId;
            }

            id = R.id.progressState2;
            ImageView progressState2 = ViewBindings.findChildViewById(root, id);
            if (progressState2 == null) {
                break missingId;
            }

            id = R.id.progressState3;
            ImageView progressState3 = ViewBindings.findChildViewById(root, id);
            if (progressState3 == null) {
                break missingId;
            }

            id = R.id.progressState4;
            ImageView progressState4 = ViewBindings.findChildViewById(root, id);
            if (progressState4 == null) {
                break missingId;
            }

            id = R.id.progressTotal;
            ProgressBar progressTotal = ViewBindings.findChildViewById(root, id);
            if (progressTotal == null) {
                break missingId;
            }

            return new CourseOralLessonDetailLayoutProgressBinding(root, progressAnchor1, progressAnchor2,
                    progressAnchor3, progressAnchor4, progressGroup, progressState1, progressState2, progressState3,
                    progressState4, progressTotal);
        }
        // getResourceName resolves the numeric id to its full resource name, so the message names
        // the missing view rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
