/*
 * Binds the lib_dialog_default_error layout by finding an ImageView back_iv and a TextView
 * refresh_tv under a LinearLayout root. Inflating delegates to bind, which checks the two views in
 * that order and throws, naming the first one absent.
 */
package com.ixrotor.library.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotor.library.mvvm.R;

public final class LibDialogDefaultErrorBinding implements ViewBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView refreshTv;

    private LibDialogDefaultErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv, @NonNull TextView refreshTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.refreshTv = refreshTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and without attaching.
     */
    @NonNull
    public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and it requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lib_dialog_default_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibDialogDefaultErrorBinding bind(@NonNull View rootView) {
        // id holds back_iv until the first lookup passes, then refresh_tv, so a missing back_iv
        // stops bind before refresh_tv is looked up.
        int id = R.id.back_iv;
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backIv != null) {
            id = R.id.refresh_tv;
            TextView refreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshTv != null) {
                // Both views were found; the root cast requires a LinearLayout.
                return new LibDialogDefaultErrorBinding((LinearLayout) rootView, backIv, refreshTv);
            }
        }
        // The message carries the resource name of whichever ID failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
