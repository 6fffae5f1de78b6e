/*
 * Binds the views that ixrotor_web_x5_layout adds to a parent: a progress indicator, a
 * StatefulView and an X5WebView. inflate puts the children into the given parent, and bind then
 * searches that parent for each ID in turn. At the first ID not found, bind stops and throws
 * NullPointerException with that ID's resource name, so either all three fields are set or no
 * instance is created.
 */
package com.cyvarix.taoliapp.feat.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.feat.web.R;
import com.cyvarix.taoliapp.feat.web.x5.X5WebView;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

/**
 * View binding for ixrotor_web_x5_layout, whose children are merged into a parent view; the
 * binding's root is that parent.
 */
public final class IxrotorWebX5LayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearProgressIndicator ixrotorWebProgressInd;

    @NonNull
    public final StatefulView ixrotorWebStateful;

    @NonNull
    public final X5WebView x5WebView;

    private IxrotorWebX5LayoutBinding(@NonNull View rootView, @NonNull LinearProgressIndicator ixrotorWebProgressInd,
            @NonNull StatefulView ixrotorWebStateful, @NonNull X5WebView x5WebView) {
        this.rootView = rootView;
        this.ixrotorWebProgressInd = ixrotorWebProgressInd;
        this.ixrotorWebStateful = ixrotorWebStateful;
        this.x5WebView = x5WebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IxrotorWebX5LayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated children have no root of their own, so a parent is required; without one
        // the call fails at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the children to parent; the returned view is not kept because bind searches
        // parent directly.
        inflater.inflate(R.layout.ixrotor_web_x5_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IxrotorWebX5LayoutBinding bind(@NonNull View rootView) {
        // id holds the ID of the view being looked up, reported if that view is missing.
        int id;
        missingId: {
            // Lookups run progress indicator, then stateful view, then x5WebView; if only
            // x5WebView is missing, the first two succeed and the message names x5WebView.
            id = R.id.ixrotorWebProgressInd;
            LinearProgressIndicator ixrotorWebProgressInd = ViewBindings.findChildViewById(rootView, id);
            if (ixrotorWebProgressInd == null) {
                break missingId;
            }

            id = R.id.ixrotorWebStateful;
            StatefulView ixrotorWebStateful = ViewBindings.findChildViewById(rootView, id);
            if (ixrotorWebStateful == null) {
                break missingId;
            }

            id = R.id.x5WebView;
            X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
            if (x5WebView == null) {
                break missingId;
            }

            return new IxrotorWebX5LayoutBinding(rootView, ixrotorWebProgressInd, ixrotorWebStateful, x5WebView);
        }
        // id now holds the ID whose lookup failed, and getResourceName turns it into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
