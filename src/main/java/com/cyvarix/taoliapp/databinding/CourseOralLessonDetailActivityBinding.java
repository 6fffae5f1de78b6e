/*
 * Binds an activity layout whose ConstraintLayout root holds a single FrameLayout, container,
 * which other content can be placed into. Either inflate overload inflates the layout and passes
 * its root to bind, and bind finds container or throws naming its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseOralLessonDetailActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    public final FrameLayout container;

    private CourseOralLessonDetailActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container) {
        this.mRoot = root;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseOralLessonDetailActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseOralLessonDetailActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a given parent only contributes layout params; attaching
        // happens below when requested, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.course_oral_lesson_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseOralLessonDetailActivityBinding bind(
            @NonNull View root) {
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only after container is found; a root of any other type throws
            // ClassCastException here.
            return new CourseOralLessonDetailActivityBinding((ConstraintLayout) root, container);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
