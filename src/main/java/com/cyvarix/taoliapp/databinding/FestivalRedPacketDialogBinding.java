/*
 * Binds the festival red-packet dialog layout, whose root ConstraintLayout is exposed twice:
 * privately as rootView for getRoot, and publicly as clRoot. The other seven fields hold a coin
 * image and count text, a VIP image, a background image, two description texts and a receive
 * action. Both inflate overloads feed bind. bind requires every child id to resolve before
 * constructing the binding, and otherwise throws naming the first missing one.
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

public final class FestivalRedPacketDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, so listeners or styling set on clRoot act on the dialog's root
     * view itself.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivRedPacketBg;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvDescCoin;

    @NonNull
    public final TextView tvDescVip;

    @NonNull
    public final TextView tvReceive;

    private FestivalRedPacketDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                          @NonNull ImageView ivCoin, @NonNull ImageView ivRedPacketBg,
                                          @NonNull ImageView ivVip, @NonNull TextView tvCoinNum,
                                          @NonNull TextView tvDescCoin, @NonNull TextView tvDescVip,
                                          @NonNull TextView tvReceive) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivCoin = ivCoin;
        this.ivRedPacketBg = ivRedPacketBg;
        this.ivVip = ivVip;
        this.tvCoinNum = tvCoinNum;
        this.tvDescCoin = tvDescCoin;
        this.tvDescVip = tvDescVip;
        this.tvReceive = tvReceive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FestivalRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation, and the explicit addView makes attaching
     * optional. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static FestivalRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.festival_red_packet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FestivalRedPacketDialogBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once instead of the missing-view error. The root is not searched
        // by id because ViewBindings.findChildViewById looks only below the given view.
        missingId: {
            // The root layout itself is bound as clRoot
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_red_packet_bg;
            ImageView ivRedPacketBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacketBg == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_coin_num;
            TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tv_desc_coin;
            TextView tvDescCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvDescCoin == null) {
                break missingId;
            }

            id = R.id.tv_desc_vip;
            TextView tvDescVip = ViewBindings.findChildViewById(rootView, id);
            if (tvDescVip == null) {
                break missingId;
            }

            id = R.id.tv_receive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }

            // rootView and clRoot are passed as the same object, keeping getRoot() and clRoot
            // identical.
            return new FestivalRedPacketDialogBinding((ConstraintLayout) rootView, clRoot, ivCoin, ivRedPacketBg,
                ivVip, tvCoinNum, tvDescCoin, tvDescVip, tvReceive);
        }
        // id still holds the last id assigned. For example, if ivVip is missing, the message names
        // iv_vip even though iv_coin and iv_red_packet_bg were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
