package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Container of layout-widgets defined in R.layout.layout_item_dub_caption_footer.
 */
public final class LayoutItemDubCaptionFooterBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_dub_caption_footer.
     */
    private final ConstraintLayout rootView;

    /**
     * R.id.generate
     */
    public final Button generate;

    /**
     * R.id.generatePlaceholder
     */
    public final View generatePlaceholder;

    private LayoutItemDubCaptionFooterBinding(ConstraintLayout rootView, Button generate,
            View generatePlaceholder) {
        this.rootView = rootView;
        this.generate = generate;
        this.generatePlaceholder = generatePlaceholder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_dub_caption_footer by specifying its root.
     */
    public static LayoutItemDubCaptionFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_dub_caption_footer by specifying its root.
     */
    public static LayoutItemDubCaptionFooterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned; a null parent with attachToParent true
        // throws on addView.
        View root = inflater.inflate(R.layout.layout_item_dub_caption_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemDubCaptionFooterBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_dub_caption_footer.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemDubCaptionFooterBinding bind(View rootView) {
        int id;
        // The label block lets each failed lookup jump to one shared error path with id still
        // holding the missing view's ID.
        missingId: {
            id = R.id.generate;
            Button generate = ViewBindings.findChildViewById(rootView, id);
            if (generate == null) {
                break missingId;
            }

            id = R.id.generatePlaceholder;
            // Typed as plain View, so any view class works for R.id.generatePlaceholder.
            View generatePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (generatePlaceholder == null) {
                break missingId;
            }

            return new LayoutItemDubCaptionFooterBinding((ConstraintLayout) rootView, generate,
                    generatePlaceholder);
        }
        // Turns the missing ID into its resource name, so the message names the view instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
