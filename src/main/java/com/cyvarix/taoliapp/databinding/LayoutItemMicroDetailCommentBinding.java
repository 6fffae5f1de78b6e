package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Container of layout-widgets defined in R.layout.layout_item_micro_detail_comment.
 */
public final class LayoutItemMicroDetailCommentBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_micro_detail_comment.
     */
    private final RelativeLayout rootView;

    /**
     * R.id.index
     */
    public final TextView index;

    private LayoutItemMicroDetailCommentBinding(RelativeLayout rootView, TextView index) {
        this.rootView = rootView;
        this.index = index;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_micro_detail_comment by specifying its root.
     */
    public static LayoutItemMicroDetailCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_micro_detail_comment by specifying its root.
     */
    public static LayoutItemMicroDetailCommentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the RelativeLayout root; attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_item_micro_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemMicroDetailCommentBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_micro_detail_comment.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemMicroDetailCommentBinding bind(View rootView) {
        int id;
        // If R.id.index is not found the block exits with id set to it for the error message.
        missingId: {
            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws.
            return new LayoutItemMicroDetailCommentBinding((RelativeLayout) rootView, index);
        }
        // Converts the ID to its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
