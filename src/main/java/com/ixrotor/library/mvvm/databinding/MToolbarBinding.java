/*
 * Binds the m_toolbar layout, whose root is itself the Toolbar, so the binding stores one view
 * twice: as the private root and as the public toolbar field. No child lookups happen.
 */
package com.ixrotor.library.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixrotor.library.mvvm.R;

public final class MToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;
    @NonNull
    public final Toolbar toolbar;

    private MToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached; when attachToParent is true it is added to parent afterward,
     * and parent must then be non-null.
     */
    @NonNull
    public static MToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.m_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MToolbarBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, bind checks only rootView for null and throws
        // NullPointerException with the message rootView. A root that is not a Toolbar fails the
        // cast instead.
        if (rootView != null) {
            Toolbar toolbar = (Toolbar) rootView;
            return new MToolbarBinding(toolbar, toolbar);
        }
        throw new NullPointerException("rootView");
    }
}
