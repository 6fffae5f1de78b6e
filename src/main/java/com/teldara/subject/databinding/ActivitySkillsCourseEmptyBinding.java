/*
 * Binds a layout that exposes only its LinearLayout root, with no child views looked up. inflate
 * builds the tree and optionally attaches it, and bind wraps the root.
 */
package com.teldara.subject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.subject.R;

public final class ActivitySkillsCourseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivitySkillsCourseEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySkillsCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only for layout params and attaches the root manually, so a null parent with
     * attachToParent true throws NullPointerException from addView.
     */
    @NonNull
    public static ActivitySkillsCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_skills_course_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySkillsCourseEmptyBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the LinearLayout cast below are the only ways
        // bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySkillsCourseEmptyBinding((LinearLayout) rootView);
    }
}
