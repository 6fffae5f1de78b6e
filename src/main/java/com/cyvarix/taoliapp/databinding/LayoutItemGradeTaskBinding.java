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
 * Container of layout-widgets defined in R.layout.layout_item_grade_task.
 */
public final class LayoutItemGradeTaskBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_grade_task.
     */
    private final FrameLayout rootView;

    /**
     * R.id.detail
     */
    public final TextView detail;

    /**
     * R.id.go
     */
    public final TextView go;

    /**
     * R.id.name
     */
    public final TextView name;

    private LayoutItemGradeTaskBinding(FrameLayout rootView, TextView detail, TextView go,
            TextView name) {
        this.rootView = rootView;
        this.detail = detail;
        this.go = go;
        this.name = name;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_grade_task by specifying its root.
     */
    public static LayoutItemGradeTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_grade_task by specifying its root.
     */
    public static LayoutItemGradeTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps the FrameLayout root as the return value; a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_item_grade_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemGradeTaskBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_grade_task.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemGradeTaskBinding bind(View rootView) {
        int id;
        // The three children are looked up in order and the first missing one ends the block with
        // its ID left in id.
        missingId: {
            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.go;
            TextView go = ViewBindings.findChildViewById(rootView, id);
            if (go == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new LayoutItemGradeTaskBinding((FrameLayout) rootView, detail, go, name);
        }
        // Names the missing view so a layout mismatch is reported by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
