/*
 * Holds typed references to the four required views of R.layout.fragment_dialog_vip_country_code.
 * Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind resolves
 * contentTv, languageTitleTv, titleCloseFl and titleTopLine in that order and throws on the first
 * absent one, so a returned binding never has a null view field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * 弹窗：国际码列表
 */
public final class FragmentDialogVipCountryCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * contentTv is typed as AppCompatTextView, so the view with this ID must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final TextView languageTitleTv;

    @NonNull
    public final FrameLayout titleCloseFl;

    @NonNull
    public final View titleTopLine;

    /**
     * Only bind calls this constructor, after every argument has passed its null check.
     */
    private FragmentDialogVipCountryCodeBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatTextView contentTv, @NonNull TextView languageTitleTv,
                                                @NonNull FrameLayout titleCloseFl, @NonNull View titleTopLine) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.languageTitleTv = languageTitleTv;
        this.titleCloseFl = titleCloseFl;
        this.titleTopLine = titleTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogVipCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogVipCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the layout's own root view. Had
        // it been true, inflate would return parent instead, and the cast in bind would apply to
        // the wrong view.
        View root = inflater.inflate(R.layout.fragment_dialog_vip_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogVipCountryCodeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; after break missingId it still names the view that was
        // absent.
        int id;
        missingId:
        {
            id = R.id.contentTv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.languageTitleTv;
            TextView languageTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (languageTitleTv == null) {
                break missingId;
            }

            id = R.id.titleCloseFl;
            FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
            if (titleCloseFl == null) {
                break missingId;
            }

            id = R.id.titleTopLine;
            View titleTopLine = ViewBindings.findChildViewById(rootView, id);
            if (titleTopLine == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root is a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new FragmentDialogVipCountryCodeBinding((ConstraintLayout) rootView, contentTv,
                    languageTitleTv, titleCloseFl, titleTopLine);
        }
        // Only the first missing ID is reported, since the lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
