/*
 * Binds a title bar layout that is inflated directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate requires that parent, attaches the layout's views to it
 * and hands the parent to bind. bind collects back, more and share images, a nested titleBar
 * ConstraintLayout and a Group, and throws with the resource name of the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseMicroVideoDetailLayoutTitleBarBinding implements ViewBinding {

    /**
     * The parent passed to inflate, or the view passed to bind. titleBar is a separate child found
     * by id, not this root.
     */
    @NonNull
    private final View mRoot;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView more;
    @NonNull
    public final ImageView share;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final Group titleBarGroup;

    private CourseMicroVideoDetailLayoutTitleBarBinding(
            @NonNull View root,
            @NonNull ImageView back,
            @NonNull ImageView more,
            @NonNull ImageView share,
            @NonNull ConstraintLayout titleBar,
            @NonNull Group titleBarGroup) {
        this.mRoot = root;
        this.back = back;
        this.more = more;
        this.share = share;
        this.titleBar = titleBar;
        this.titleBarGroup = titleBarGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutTitleBarBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check, since the @NonNull annotation alone does not stop a null at
        // runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // parent is non-null here, so the views are attached to it. Repeated calls on the same
        // parent add duplicate children.
        inflater.inflate(R.layout.course_micro_video_detail_layout_title_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutTitleBarBinding bind(
            @NonNull View root) {
        int id;
        // id tracks the view currently being searched for, so a break leaves it naming the missing
        // one for the message built below.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(root, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(root, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(root, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleBarGroup;
            Group titleBarGroup = ViewBindings.findChildViewById(root, id);
            if (titleBarGroup == null) {
                break missingId;
            }

            return new CourseMicroVideoDetailLayoutTitleBarBinding(root, back, more, share, titleBar, titleBarGroup);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
