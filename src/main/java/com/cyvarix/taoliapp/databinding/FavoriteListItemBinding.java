/*
 * Wraps an inflated favorite-list row and exposes its root ConstraintLayout plus seven child views
 * as final fields: two images, a Lottie animation view and four text views. Callers either use an
 * inflate overload or pass an existing view to bind. Both routes end in bind, which looks up every
 * child by id and is the only caller of the private constructor. A returned binding therefore
 * never holds a null view, and its references are never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class FavoriteListItemBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so the ViewBinding contract hands callers the
     * root typed as ConstraintLayout rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivMarkCollected;

    @NonNull
    public final LottieAnimationView lavAudio;

    @NonNull
    public final TextView tvPinyin;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvType;

    private FavoriteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
                                    @NonNull ImageView ivMarkCollected, @NonNull LottieAnimationView lavAudio,
                                    @NonNull TextView tvPinyin, @NonNull TextView tvText,
                                    @NonNull TextView tvTranslation, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivMarkCollected = ivMarkCollected;
        this.lavAudio = lavAudio;
        this.tvPinyin = tvPinyin;
        this.tvText = tvText;
        this.tvTranslation = tvTranslation;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the row gets no parent-derived layout params and is attached
     * nowhere until the caller adds it.
     */
    @NonNull
    public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is given with attachToRoot false so LayoutInflater can still build layout
        // params from it, while attaching is done separately below. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.favorite_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order. Each id is stored in id before its lookup, so
     * a break out of the labelled block leaves the id of the first missing view. If tv_pinyin and
     * tv_type were both absent, the error would name tv_pinyin. The root must be a
     * ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static FavoriteListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.lav_audio;
            LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
            if (lavAudio == null) {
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

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new FavoriteListItemBinding((ConstraintLayout) rootView, ivAudio, ivMarkCollected, lavAudio,
                tvPinyin, tvText, tvTranslation, tvType);
        }
        // Reached only through a break, so id is the id of the view that was not found;
        // getResourceName turns it into a readable name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
