/*
 * Binds a layout whose root is itself a FragmentContainerView and which has no other required
 * children. bind therefore does no id lookup: it casts the root once and exposes it both as the
 * root and as fragmentContainerView.
 */
package com.teldara.subject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.teldara.subject.R;

public final class ActivityCourseReviewPdfBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView; it is not a separate child.
     */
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_review_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseReviewPdfBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView before the cast. A root
        // of another type would instead fail the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityCourseReviewPdfBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
