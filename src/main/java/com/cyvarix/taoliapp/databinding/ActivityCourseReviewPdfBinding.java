/*
 * Binds a layout whose only view is a FragmentContainerView at the root, so no child lookups are
 * needed. The fragmentContainerView field and getRoot() both return that root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityCourseReviewPdfBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityCourseReviewPdfBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCourseReviewPdfBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually only when attachToParent is true; a
        // null parent with a true flag throws at addView.
        View root = inflater.inflate(R.layout.activity_course_review_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityCourseReviewPdfBinding.bind(root);
    }

    @NonNull
    public static ActivityCourseReviewPdfBinding bind(@NonNull View rootView) {
        // With no child lookups, the only failure checked here is a null root, reported as a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityCourseReviewPdfBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
