package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Container of layout-widgets defined in R.layout.layout_item_message_end.
 */
public final class LayoutItemMessageEndBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_message_end.
     */
    private final FrameLayout rootView;

    /**
     * R.id.text
     */
    public final TextView text;

    private LayoutItemMessageEndBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_message_end by specifying its root.
     */
    public static LayoutItemMessageEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_message_end by specifying its root.
     */
    public static LayoutItemMessageEndBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the root view; attaching is done by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_message_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemMessageEndBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_message_end.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemMessageEndBinding bind(View rootView) {
        int id;
        // R.id.text must be a descendant of the root; if it is absent the block exits and the ID
        // is reported below.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new LayoutItemMessageEndBinding((FrameLayout) rootView, text);
        }
        // A null rootView has no explicit check and fails on the lookup above instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
