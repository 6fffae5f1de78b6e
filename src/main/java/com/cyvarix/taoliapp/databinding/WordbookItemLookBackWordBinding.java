/*
 * Wraps the word-review list item layout and gives typed access to eight child views: three icons,
 * two Lottie animation views and three text views. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all eight are present. If one is missing, bind throws with the resource name of the first
 * missing id instead of returning a partial binding. The references are fixed after construction.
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

public final class WordbookItemLookBackWordBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the view it is given to ConstraintLayout,
     * so a root of another type fails with a ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivDubVoice;

    @NonNull
    public final LottieAnimationView lavAudio;

    @NonNull
    public final LottieAnimationView lavSound;

    @NonNull
    public final TextView tvPinyin;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvWord;

    /**
     * Private, so instances come only from bind, which has already checked every reference for
     * null.
     */
    private WordbookItemLookBackWordBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivAudio, @NonNull ImageView ivCollect,
                                            @NonNull ImageView ivDubVoice,
                                            @NonNull LottieAnimationView lavAudio,
                                            @NonNull LottieAnimationView lavSound,
                                            @NonNull TextView tvPinyin,
                                            @NonNull TextView tvTranslation, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivCollect = ivCollect;
        this.ivDubVoice = ivDubVoice;
        this.lavAudio = lavAudio;
        this.lavSound = lavSound;
        this.tvPinyin = tvPinyin;
        this.tvTranslation = tvTranslation;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static WordbookItemLookBackWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the inflated root even when attachToParent is
     * false.
     */
    @NonNull
    public static WordbookItemLookBackWordBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, so the returned View is always the inflated item and
        // not the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.wordbook_item_look_back_word, parent, false);
        // attachToParent true is valid only with a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view tree that already exists, such as one a list adapter has inflated; rootView
     * must be this layout's ConstraintLayout root.
     */
    @NonNull
    public static WordbookItemLookBackWordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported below.
        int id;
        // A null lookup breaks out of this block with id still holding that lookup's id; the
        // return at the end of the block is reached only when all eight views were found.
        missingId: {
            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_dub_voice;
            ImageView ivDubVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivDubVoice == null) {
                break missingId;
            }

            id = R.id.lav_audio;
            LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
            if (lavAudio == null) {
                break missingId;
            }

            id = R.id.lav_sound;
            LottieAnimationView lavSound = ViewBindings.findChildViewById(rootView, id);
            if (lavSound == null) {
                break missingId;
            }

            id = R.id.tv_pinyin;
            TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
            if (tvPinyin == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a missing child is reported before a wrong root
            // type is.
            return new WordbookItemLookBackWordBinding((ConstraintLayout) rootView, ivAudio,
                    ivCollect, ivDubVoice, lavAudio, lavSound, tvPinyin, tvTranslation, tvWord);
        }
        // getResourceName turns the numeric id into a "package:type/entry" name; if tv_pinyin were
        // the first missing view, the message would end in "id/tv_pinyin" and the later views
        // would not be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
