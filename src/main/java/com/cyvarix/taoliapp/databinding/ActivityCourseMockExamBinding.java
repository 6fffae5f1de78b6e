/*
 * Binds a layout whose root is a LinearLayout to typed references for an included top toolbar, a
 * ConstraintLayout container, a MagicIndicator and a ViewPager2. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and wraps the toolbar view in its own
 * IncludeTopToolbarBinding. If any lookup returns null, bind throws a NullPointerException naming
 * that resource, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseMockExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding rather than a plain View, built by IncludeTopToolbarBinding.bind
     * from the included layout's root, so the toolbar's own children are reached through it.
     */
    @NonNull
    public final IncludeTopToolbarBinding inTlwlTopToolbar;

    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 vpMockExam;

    private ActivityCourseMockExamBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTopToolbarBinding inTlwlTopToolbar, @NonNull ConstraintLayout llContainer,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 vpMockExam) {
        this.rootView = rootView;
        this.inTlwlTopToolbar = inTlwlTopToolbar;
        this.llContainer = llContainer;
        this.magicIndicator = magicIndicator;
        this.vpMockExam = vpMockExam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseMockExamBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCourseMockExamBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseMockExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and is added with addView afterwards only when
        // asked; passing true with a null parent reaches addView on null and throws.
        View root = inflater.inflate(R.layout.activity_course_mock_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityCourseMockExamBinding.bind(root);
    }

    @NonNull
    public static ActivityCourseMockExamBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a null check breaks out of this labelled block it
        // still holds the missing id, and the code after the block reports that one.
        missingId: {
            id = R.id.in_tlwl_top_toolbar;
            View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
            // A missing toolbar skips the whole body without a break and reaches the same error
            // path with id still set to the toolbar's id.
            if (inTlwlTopToolbar != null) {
                IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

                id = R.id.ll_container;
                ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
                if (llContainer == null) {
                    break missingId;
                }

                id = R.id.magicIndicator;
                MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
                if (magicIndicator == null) {
                    break missingId;
                }

                id = R.id.vp_mock_exam;
                ViewPager2 vpMockExam = ViewBindings.findChildViewById(rootView, id);
                if (vpMockExam == null) {
                    break missingId;
                }

                // The root is cast to LinearLayout without a check, so a root of another type
                // throws ClassCastException here, after all four lookups have passed.
                return new ActivityCourseMockExamBinding((LinearLayout) rootView, binding_inTlwlTopToolbar,
                        llContainer, magicIndicator, vpMockExam);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
