/*
 * Binds the festival clock-in dialog layout: a red-packet image and three text views (title,
 * description, open-packet action) under a root ConstraintLayout. Both inflate overloads delegate
 * to bind, which resolves all four children by id. It throws if any is absent, so a returned
 * binding never holds a null view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FestivalClockInDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRedPacket;

    @NonNull
    public final TextView tvDialogDesc;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvOpenPacket;

    private FestivalClockInDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedPacket,
                                         @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogTitle,
                                         @NonNull TextView tvOpenPacket) {
        this.rootView = rootView;
        this.ivRedPacket = ivRedPacket;
        this.tvDialogDesc = tvDialogDesc;
        this.tvDialogTitle = tvDialogTitle;
        this.tvOpenPacket = tvOpenPacket;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FestivalClockInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent only to obtain layout params, then attaches by hand when asked.
     * This means parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FestivalClockInDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.festival_clock_in_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order image, description, title, open action. The id of each is recorded
     * before it is searched, so the first failed lookup decides which name the exception reports
     * when several views are missing.
     */
    @NonNull
    public static FestivalClockInDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_red_packet;
            ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.tv_dialog_desc;
            TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDesc == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_open_packet;
            TextView tvOpenPacket = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPacket == null) {
                break missingId;
            }

            return new FestivalClockInDialogBinding((ConstraintLayout) rootView, ivRedPacket, tvDialogDesc,
                tvDialogTitle, tvOpenPacket);
        }
        // Only a break reaches here, so id names the missing view, and getResourceName gives a
        // readable name such as one ending in id/tv_open_packet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
