/*
 * Binds the views of the ixrotor_web_activity layout. Both inflate overloads load the layout
 * detached and then call bind, which finds the one required child by ID and wraps it together with
 * the root. bind throws NullPointerException naming the resource when that child is absent. A root
 * of any class other than FrameLayout fails the cast with ClassCastException.
 */
package com.cyvarix.taoliapp.feat.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.web.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/**
 * View binding for the ixrotor_web_activity layout; the root must be a FrameLayout holding
 * ixrotorWebLayout.
 */
public final class IxrotorWebActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IxrotorWebLayout ixrotorWebLayout;

    private IxrotorWebActivityBinding(@NonNull FrameLayout rootView, @NonNull IxrotorWebLayout ixrotorWebLayout) {
        this.rootView = rootView;
        this.ixrotorWebLayout = ixrotorWebLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxrotorWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root stays unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxrotorWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached: parent, when given, only supplies layout params, and the
        // root is attached below.
        View root = inflater.inflate(R.layout.ixrotor_web_activity, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; that case needs a non-null parent, or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxrotorWebActivityBinding bind(@NonNull View rootView) {
        // id holds the ID of the view being looked up, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.ixrotorWebLayout;
            IxrotorWebLayout ixrotorWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (ixrotorWebLayout == null) {
                break missingId;
            }

            return new IxrotorWebActivityBinding((FrameLayout) rootView, ixrotorWebLayout);
        }
        // Reached only when ixrotorWebLayout is missing from the inflated views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
