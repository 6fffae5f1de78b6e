package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

import java.util.Objects;

/**
 * Container of layout-widgets defined in R.layout.layout_item_collect_option.
 */
public final class LayoutItemCollectOptionBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_collect_option.
     */
    private final CheckedTextView rootView;

    /**
     * R.id.text_checkbox
     */
    public final CheckedTextView textCheckbox;

    /**
     * Both arguments are the same CheckedTextView when built through bind.
     */
    private LayoutItemCollectOptionBinding(CheckedTextView rootView, CheckedTextView textCheckbox) {
        this.rootView = rootView;
        this.textCheckbox = textCheckbox;
    }

    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_collect_option by specifying its root.
     */
    public static LayoutItemCollectOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_collect_option by specifying its root.
     */
    public static LayoutItemCollectOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false so the inflater returns the layout root
        // itself rather than the parent; it is then added by hand, so a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_item_collect_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemCollectOptionBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_collect_option.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemCollectOptionBinding bind(View rootView) {
        // Null is rejected here because the cast below would pass a null through silently; the
        // layout has no children to look up, the root is the checkbox.
        Objects.requireNonNull(rootView, "rootView");
        // The layout root is the R.id.text_checkbox view itself, so the same object fills both
        // fields; a root of another type throws ClassCastException.
        CheckedTextView textCheckbox = (CheckedTextView) rootView;

        return new LayoutItemCollectOptionBinding((CheckedTextView) rootView, textCheckbox);
    }
}
