/*
 * Binds the item layout, a ConstraintLayout root whose children include a Barrier, four
 * ImageViews, a LottieAnimationView, three TextViews and two plain views. The inflate overloads
 * create the tree from the layout resource and pass it to bind. bind looks up all eleven children
 * by ID in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class WordbookTableItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that is itself a View in the hierarchy, which is why
     * bind can find it by ID like any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivMarkCollected;

    @NonNull
    public final ImageView ivMarkPass;

    @NonNull
    public final ImageView ivSelected;

    /**
     * Held as LottieAnimationView from the Lottie library, so the layout element must be that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final LottieAnimationView lavAudio;

    /**
     * place and viewDivider are plain View references; bind requires them to exist but accepts any
     * view type.
     */
    @NonNull
    public final View place;

    @NonNull
    public final TextView tvPinyin;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final View viewDivider;

    private WordbookTableItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView ivAudio, @NonNull ImageView ivMarkCollected,
            @NonNull ImageView ivMarkPass, @NonNull ImageView ivSelected,
            @NonNull LottieAnimationView lavAudio, @NonNull View place, @NonNull TextView tvPinyin,
            @NonNull TextView tvText, @NonNull TextView tvTranslation, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivAudio = ivAudio;
        this.ivMarkCollected = ivMarkCollected;
        this.ivMarkPass = ivMarkPass;
        this.ivSelected = ivSelected;
        this.lavAudio = lavAudio;
        this.place = place;
        this.tvPinyin = tvPinyin;
        this.tvText = tvText;
        this.tvTranslation = tvTranslation;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordbookTableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attach, so no container contributes layout params
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordbookTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater make layout params for the root
        // from that container while leaving the attach to the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wordbook_table_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordbookTableItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before every search, so a break exits with the ID of the first view not
        // found. If iv_audio were absent, the barrier lookup would already have succeeded, id
        // would hold iv_audio, the nine later lookups would be skipped, and the message would name
        // iv_audio.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_mark_collected;
            ImageView ivMarkCollected = ViewBindings.findChildViewById(rootView, id);
            if (ivMarkCollected == null) {
                break missingId;
            }

            id = R.id.iv_mark_pass;
            ImageView ivMarkPass = ViewBindings.findChildViewById(rootView, id);
            if (ivMarkPass == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.lav_audio;
            LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
            if (lavAudio == null) {
                break missingId;
            }

            id = R.id.place;
            View place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.tv_pinyin;
            TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
            if (tvPinyin == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Requires rootView itself to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even after all eleven lookups have passed.
            return new WordbookTableItemBinding((ConstraintLayout) rootView, barrier, ivAudio,
                    ivMarkCollected, ivMarkPass, ivSelected, lavAudio, place, tvPinyin, tvText,
                    tvTranslation, viewDivider);
        }
        // Reached only through a break; getResourceName gives the full resource name of the absent
        // ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
