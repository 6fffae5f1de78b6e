/*
 * Binds the lib_dialog_default_empty layout, whose LinearLayout root must contain a TextView with
 * ID dialog_empty_tv_id. Both inflate overloads end in bind, which returns the binding or throws
 * NullPointerException naming that ID when the view is absent.
 */
package com.ixrotor.library.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotor.library.mvvm.R;

public final class LibDialogDefaultEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dialogEmptyTvId;

    private LibDialogDefaultEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogEmptyTvId) {
        this.rootView = rootView;
        this.dialogEmptyTvId = dialogEmptyTvId;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached.
     */
    @NonNull
    public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.lib_dialog_default_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibDialogDefaultEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.dialog_empty_tv_id;
        TextView dialogEmptyTvId = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogEmptyTvId != null) {
            // Casting rootView to LinearLayout throws ClassCastException if the root has another
            // type.
            return new LibDialogDefaultEmptyBinding((LinearLayout) rootView, dialogEmptyTvId);
        }
        // getResourceName maps the int id back to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
