package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

import java.util.Objects;

/**
 * Container of layout-widgets defined in R.layout.layout_item_micro_label.
 */
public final class LayoutItemMicroLabelBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_micro_label.
     */
    private final TextView rootView;

    /**
     * R.id.tvLabel
     */
    public final TextView tvLabel;

    private LayoutItemMicroLabelBinding(TextView rootView, TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_micro_label by specifying its root.
     */
    public static LayoutItemMicroLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_micro_label by specifying its root.
     */
    public static LayoutItemMicroLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the TextView root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_micro_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemMicroLabelBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_micro_label.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemMicroLabelBinding bind(View rootView) {
        // Checked explicitly since the root is used directly and no lookup would catch a null.
        Objects.requireNonNull(rootView, "rootView");
        // The layout root is R.id.tvLabel itself, so tvLabel and rootView are the same object; a
        // non-TextView root throws ClassCastException.
        TextView tvLabel = (TextView) rootView;

        return new LayoutItemMicroLabelBinding((TextView) rootView, tvLabel);
    }
}
