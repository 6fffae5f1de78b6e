/*
 * Binds the mock-exam screen layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds a toolbar include, a container, a RecyclerView and a ViewPager2 by id, and
 * wraps the toolbar in its own binding. All four views are required. bind stops at the first one
 * it cannot find and throws with that id's resource name.
 */
package com.teldara.subject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;
import com.teldara.subject.R;

public final class ActivityCourseMockExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding for the included toolbar layout, built from the view found at
     * in_tlwl_top_toolbar rather than that raw view.
     */
    @NonNull
    public final IncludeTopToolbarBinding inTlwlTopToolbar;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rvHskLevels;

    @NonNull
    public final ViewPager2 vpMockExam;

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private ActivityCourseMockExamBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTopToolbarBinding inTlwlTopToolbar, @NonNull LinearLayout llContainer,
            @NonNull RecyclerView rvHskLevels, @NonNull ViewPager2 vpMockExam) {
        this.rootView = rootView;
        this.inTlwlTopToolbar = inTlwlTopToolbar;
        this.llContainer = llContainer;
        this.rvHskLevels = rvHskLevels;
        this.vpMockExam = vpMockExam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseMockExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and then adds the root itself, so parent only supplies
     * layout params during inflation. When attachToParent is true, parent must not be null, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityCourseMockExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_mock_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseMockExamBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before the lookup, so after any break, id still names the
        // missing view and the code after the block can report it.
        missingId: {
            id = R.id.in_tlwl_top_toolbar;
            View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inTlwlTopToolbar == null) {
                break missingId;
            }
            IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rv_hsk_levels;
            RecyclerView rvHskLevels = ViewBindings.findChildViewById(rootView, id);
            if (rvHskLevels == null) {
                break missingId;
            }

            id = R.id.vp_mock_exam;
            ViewPager2 vpMockExam = ViewBindings.findChildViewById(rootView, id);
            if (vpMockExam == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new ActivityCourseMockExamBinding((LinearLayout) rootView, binding_inTlwlTopToolbar, llContainer,
                    rvHskLevels, vpMockExam);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
