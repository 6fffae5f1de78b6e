/*
 * Binds the wordbook_layout_title_bar layout. Its content is inflated straight into a parent the
 * caller supplies, rather than producing a root of its own. inflate adds the layout's views to
 * that parent and then binds the parent itself, so the binding's root is the container the caller
 * passed in. bind looks up eight children in order, including a nested ConstraintLayout and a
 * constraint Group. It returns a binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookLayoutTitleBarBinding implements ViewBinding {
    /**
     * A plain View rather than a layout class; it holds whatever view bind received, which after
     * inflate is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPass;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final Group titleBarGroup;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private WordbookLayoutTitleBarBinding(@NonNull View rootView, @NonNull ImageView ivBack,
                                          @NonNull ImageView ivCollect, @NonNull ImageView ivMore,
                                          @NonNull ImageView ivPass,
                                          @NonNull ConstraintLayout titleBar,
                                          @NonNull Group titleBarGroup, @NonNull TextView tvCancel,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivMore = ivMore;
        this.ivPass = ivPass;
        this.titleBar = titleBar;
        this.titleBarGroup = titleBarGroup;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; unlike the other bindings, there is no form without a parent,
     * because the layout is added into one.
     */
    @NonNull
    public static WordbookLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // An explicit runtime check, because the @NonNull annotation alone does not stop a null
        // argument; the exception message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so after this call the
        // title bar's views are children of parent.
        inflater.inflate(R.layout.wordbook_layout_title_bar, parent);
        // Binds parent rather than the inflate result, so getRoot returns the caller's container
        // and the lookups search everything under it.
        return bind(parent);
    }

    @NonNull
    public static WordbookLayoutTitleBarBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // rootView can be the caller's parent, so each lookup searches all of that parent's
        // children, not only the views this layout added.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_pass;
            ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
            if (ivPass == null) {
                break missingId;
            }

            // titleBar is found by id like the other children, so it is a descendant of rootView
            // and a different view from it.
            id = R.id.titleBar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleBarGroup;
            Group titleBarGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleBarGroup == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // No cast is needed, because rootView is stored as a plain View.
            return new WordbookLayoutTitleBarBinding(rootView, ivBack, ivCollect, ivMore, ivPass,
                    titleBar, titleBarGroup, tvCancel, tvTitle);
        }
        // For example, if iv_pass is the first absent view, the message ends with "id/iv_pass" and
        // the four views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
