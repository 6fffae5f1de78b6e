package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

import java.util.Objects;

/**
 * Container of layout-widgets defined in R.layout.layout_item_message_start.
 */
public final class LayoutItemMessageStartBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_message_start.
     */
    private final TextView rootView;

    /**
     * R.id.text
     */
    public final TextView text;

    private LayoutItemMessageStartBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_message_start by specifying its root.
     */
    public static LayoutItemMessageStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_message_start by specifying its root.
     */
    public static LayoutItemMessageStartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the TextView root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_message_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemMessageStartBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_message_start.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemMessageStartBinding bind(View rootView) {
        // Null is rejected explicitly because no child lookup happens that would otherwise fail.
        Objects.requireNonNull(rootView, "rootView");
        // The layout root is R.id.text itself, so text and rootView are the same object; a
        // non-TextView root throws ClassCastException.
        TextView text = (TextView) rootView;

        return new LayoutItemMessageStartBinding((TextView) rootView, text);
    }
}
