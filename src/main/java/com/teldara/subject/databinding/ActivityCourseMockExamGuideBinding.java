/*
 * Binds the mock-exam guide layout, whose root is a ConstraintLayout, to typed fields for two
 * frame layouts, a rounded image and three text views. inflate creates the tree without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind looks up all six children in a
 * fixed order and builds the binding only when each one is present.
 */
package com.teldara.subject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.subject.R;

public final class ActivityCourseMockExamGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout guideBackFl;

    @NonNull
    public final RoundedImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUrl;

    @NonNull
    public final FrameLayout webUrlFl;

    /**
     * Reached only from bind after all six lookups have succeeded, so no field is ever null.
     */
    private ActivityCourseMockExamGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout guideBackFl, @NonNull RoundedImageView ivPic, @NonNull TextView tvName,
            @NonNull TextView tvTitle, @NonNull TextView tvUrl, @NonNull FrameLayout webUrlFl) {
        this.rootView = rootView;
        this.guideBackFl = guideBackFl;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvUrl = tvUrl;
        this.webUrlFl = webUrlFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseMockExamGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params even when the root is not attached. Attaching is done
     * afterwards by addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityCourseMockExamGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_mock_exam_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseMockExamGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The checks run in the order guideBackFl, iv_pic, tv_name, tv_title, tv_url, webUrlFl. If
        // iv_pic and tv_url were both absent, the error would name only iv_pic, because the first
        // break ends the search.
        missingId: {
            id = R.id.guideBackFl;
            FrameLayout guideBackFl = ViewBindings.findChildViewById(rootView, id);
            if (guideBackFl == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // The assignment casts the found view to RoundedImageView. A layout that declares
            // another type at this id throws ClassCastException instead of taking the missing-view
            // path.
            RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.webUrlFl;
            FrameLayout webUrlFl = ViewBindings.findChildViewById(rootView, id);
            if (webUrlFl == null) {
                break missingId;
            }

            return new ActivityCourseMockExamGuideBinding((ConstraintLayout) rootView, guideBackFl, ivPic, tvName,
                    tvTitle, tvUrl, webUrlFl);
        }
        // Runs only after a break, when id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
