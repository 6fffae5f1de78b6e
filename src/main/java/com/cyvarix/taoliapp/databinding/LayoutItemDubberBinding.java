/*
 * Holds typed references to the views of the swipeable dubber list item, whose root is a
 * SwipeLayout. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and pass the root to bind. bind looks up eight child ids in a fixed order and
 * throws a NullPointerException naming the first one missing. The swipe field is not looked up: it
 * is the root itself, so swipe and getRoot return the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.cyvarix.taoliapp.R;

/**
 * Container of layout-widgets defined in R.layout.layout_item_dubber.
 */
public final class LayoutItemDubberBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_dubber.
     */
    private final SwipeLayout rootView;

    /**
     * R.id.content
     */
    public final ConstraintLayout content;

    /**
     * R.id.cover
     */
    public final ImageView cover;

    /**
     * R.id.delete
     */
    public final TextView delete;

    /**
     * R.id.diffLevel
     */
    public final TextView diffLevel;

    /**
     * R.id.duration
     */
    public final TextView duration;

    /**
     * R.id.name
     */
    public final TextView name;

    /**
     * R.id.select
     */
    public final CheckBox select;

    /**
     * R.id.state
     */
    public final TextView state;

    /**
     * R.id.swipe
     */
    public final SwipeLayout swipe;

    /**
     * Private, so bind is the only path to an instance, and all arguments have passed its null
     * checks.
     */
    private LayoutItemDubberBinding(SwipeLayout rootView, ConstraintLayout content, ImageView cover,
            TextView delete, TextView diffLevel, TextView duration, TextView name, CheckBox select,
            TextView state, SwipeLayout swipe) {
        this.rootView = rootView;
        this.content = content;
        this.cover = cover;
        this.delete = delete;
        this.diffLevel = diffLevel;
        this.duration = duration;
        this.name = name;
        this.select = select;
        this.state = state;
        this.swipe = swipe;
    }

    /**
     * Returns the SwipeLayout root, the same object held in the swipe field.
     */
    @Override
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_dubber by specifying its root.
     */
    public static LayoutItemDubberBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container until it is added to
        // one later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_dubber by specifying its root.
     */
    public static LayoutItemDubberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view the item root, which bind requires.
        // The parent is still used to build suitable layout params.
        View root = inflater.inflate(R.layout.layout_item_dubber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemDubberBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_dubber.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemDubberBinding bind(View rootView) {
        // Records the id of the current lookup, so the error path can name the view that was
        // missing.
        int id;
        missingId: {
            // The first check: if content is absent, id stays R.id.content and the remaining seven
            // lookups never run.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.diffLevel;
            TextView diffLevel = ViewBindings.findChildViewById(rootView, id);
            if (diffLevel == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.select;
            CheckBox select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // The swipe id belongs to the root view itself, so no search is done. A root that is
            // not a SwipeLayout throws a ClassCastException here.
            SwipeLayout swipe = (SwipeLayout) rootView;

            // The same root is passed twice, once as the private root and once as the public swipe
            // field.
            return new LayoutItemDubberBinding((SwipeLayout) rootView, content, cover, delete,
                    diffLevel, duration, name, select, state, swipe);
        }
        // Reached only by a break, when id still holds the id that was not found. That id is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
