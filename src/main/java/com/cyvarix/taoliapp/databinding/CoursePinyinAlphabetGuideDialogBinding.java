/*
 * Binds the views of the course_pinyin_alphabet_guide_dialog layout to twenty-two public typed
 * fields plus a private ConstraintLayout root. inflate builds the tree from that layout and passes
 * its root to bind. bind fetches every required child by id, in the order the fields are declared,
 * and constructs the binding only when none is missing. Otherwise it throws a NullPointerException
 * naming the first missing id, so a binding never carries a null field. The fields and getRoot
 * return the very views in the bound tree; the class holds no other state.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

/**
 * Instances only hold view references, so two bindings made from the same tree refer to the same
 * views, and changes made through either show in both.
 */
public final class CoursePinyinAlphabetGuideDialogBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView finalIcon;

    @NonNull
    public final TextView finalTag;

    /**
     * A framework ScrollView; the binding only finds it and does not touch its scroll position.
     */
    @NonNull
    public final ScrollView guideScroller;

    @NonNull
    public final ImageView initialIcon;

    @NonNull
    public final TextView initialTag;

    @NonNull
    public final TextView pinyin2;

    @NonNull
    public final TextView pinyinDesc;

    @NonNull
    public final ImageView pinyinIndIcon;

    @NonNull
    public final TextView pinyinIndText;

    /**
     * pinyinMask and zhMask are typed as plain View, so only View methods are usable on them
     * without a cast.
     */
    @NonNull
    public final View pinyinMask;

    @NonNull
    public final ImageView playPinyin;

    /**
     * LottieAnimationView comes from the Lottie library; no animation is loaded or started here,
     * only the reference is stored.
     */
    @NonNull
    public final LottieAnimationView playPinyinAnim;

    @NonNull
    public final ImageView textIndIcon;

    @NonNull
    public final TextView textIndText;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView toneIcon;

    @NonNull
    public final TextView toneTag;

    @NonNull
    public final TextView zhDesc;

    @NonNull
    public final View zhMask;

    @NonNull
    public final TextView zhPinyin;

    @NonNull
    public final ImageView zhText;

    /**
     * Private so that every instance comes from bind with all lookups done. Most parameters are
     * TextView or ImageView, so swapping two in this list or in the call in bind still compiles
     * but binds views to the wrong fields.
     */
    private CoursePinyinAlphabetGuideDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView done, @NonNull ImageView finalIcon, @NonNull TextView finalTag,
            @NonNull ScrollView guideScroller, @NonNull ImageView initialIcon,
            @NonNull TextView initialTag, @NonNull TextView pinyin2, @NonNull TextView pinyinDesc,
            @NonNull ImageView pinyinIndIcon, @NonNull TextView pinyinIndText,
            @NonNull View pinyinMask, @NonNull ImageView playPinyin,
            @NonNull LottieAnimationView playPinyinAnim, @NonNull ImageView textIndIcon,
            @NonNull TextView textIndText, @NonNull TextView title, @NonNull ImageView toneIcon,
            @NonNull TextView toneTag, @NonNull TextView zhDesc, @NonNull View zhMask,
            @NonNull TextView zhPinyin, @NonNull ImageView zhText) {
        this.rootView = rootView;
        this.done = done;
        this.finalIcon = finalIcon;
        this.finalTag = finalTag;
        this.guideScroller = guideScroller;
        this.initialIcon = initialIcon;
        this.initialTag = initialTag;
        this.pinyin2 = pinyin2;
        this.pinyinDesc = pinyinDesc;
        this.pinyinIndIcon = pinyinIndIcon;
        this.pinyinIndText = pinyinIndText;
        this.pinyinMask = pinyinMask;
        this.playPinyin = playPinyin;
        this.playPinyinAnim = playPinyinAnim;
        this.textIndIcon = textIndIcon;
        this.textIndText = textIndText;
        this.title = title;
        this.toneIcon = toneIcon;
        this.toneTag = toneTag;
        this.zhDesc = zhDesc;
        this.zhMask = zhMask;
        this.zhPinyin = zhPinyin;
        this.zhText = zhText;
    }

    /**
     * Covariant override of ViewBinding.getRoot, which declares View; callers get the
     * ConstraintLayout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePinyinAlphabetGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout parameters
        // from its layout_ attributes until a container assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePinyinAlphabetGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater build layout parameters for the root, while
        // attach false stops it from adding the root, so the returned view is this layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.course_pinyin_alphabet_guide_dialog, parent, false);
        // Adding here instead of through the inflater keeps bind working on the layout's root;
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first one that returns null; if both done and
     * zhText are missing, only done is reported.
     */
    @NonNull
    public static CoursePinyinAlphabetGuideDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.done;
            // The generic result is assigned directly to TextView, so a different view class under
            // this id throws ClassCastException here instead of the missing-view error.
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.finalIcon;
            ImageView finalIcon = ViewBindings.findChildViewById(rootView, id);
            if (finalIcon == null) {
                break missingId;
            }

            id = R.id.finalTag;
            TextView finalTag = ViewBindings.findChildViewById(rootView, id);
            if (finalTag == null) {
                break missingId;
            }

            id = R.id.guideScroller;
            // ViewBindings.findChildViewById searches only the views under rootView, so a view
            // with this id elsewhere in the window is not found.
            ScrollView guideScroller = ViewBindings.findChildViewById(rootView, id);
            if (guideScroller == null) {
                break missingId;
            }

            id = R.id.initialIcon;
            ImageView initialIcon = ViewBindings.findChildViewById(rootView, id);
            if (initialIcon == null) {
                break missingId;
            }

            id = R.id.initialTag;
            TextView initialTag = ViewBindings.findChildViewById(rootView, id);
            if (initialTag == null) {
                break missingId;
            }

            id = R.id.pinyin2;
            TextView pinyin2 = ViewBindings.findChildViewById(rootView, id);
            if (pinyin2 == null) {
                break missingId;
            }

            id = R.id.pinyinDesc;
            TextView pinyinDesc = ViewBindings.findChildViewById(rootView, id);
            if (pinyinDesc == null) {
                break missingId;
            }

            id = R.id.pinyinIndIcon;
            ImageView pinyinIndIcon = ViewBindings.findChildViewById(rootView, id);
            if (pinyinIndIcon == null) {
                break missingId;
            }

            id = R.id.pinyinIndText;
            TextView pinyinIndText = ViewBindings.findChildViewById(rootView, id);
            if (pinyinIndText == null) {
                break missingId;
            }

            id = R.id.pinyinMask;
            View pinyinMask = ViewBindings.findChildViewById(rootView, id);
            if (pinyinMask == null) {
                break missingId;
            }

            id = R.id.playPinyin;
            ImageView playPinyin = ViewBindings.findChildViewById(rootView, id);
            if (playPinyin == null) {
                break missingId;
            }

            id = R.id.playPinyinAnim;
            // A missing LottieAnimationView is handled like any other child: bind stops and
            // reports this id, even when the later views are present.
            LottieAnimationView playPinyinAnim = ViewBindings.findChildViewById(rootView, id);
            if (playPinyinAnim == null) {
                break missingId;
            }

            id = R.id.textIndIcon;
            ImageView textIndIcon = ViewBindings.findChildViewById(rootView, id);
            if (textIndIcon == null) {
                break missingId;
            }

            id = R.id.textIndText;
            TextView textIndText = ViewBindings.findChildViewById(rootView, id);
            if (textIndText == null) {
                break missingId;
            }

            // R.id.title is an app-wide constant that other layouts also use; the search is
            // limited to rootView's tree, so only this dialog's title view is picked up.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toneIcon;
            ImageView toneIcon = ViewBindings.findChildViewById(rootView, id);
            if (toneIcon == null) {
                break missingId;
            }

            id = R.id.toneTag;
            TextView toneTag = ViewBindings.findChildViewById(rootView, id);
            if (toneTag == null) {
                break missingId;
            }

            id = R.id.zhDesc;
            TextView zhDesc = ViewBindings.findChildViewById(rootView, id);
            if (zhDesc == null) {
                break missingId;
            }

            id = R.id.zhMask;
            View zhMask = ViewBindings.findChildViewById(rootView, id);
            if (zhMask == null) {
                break missingId;
            }

            id = R.id.zhPinyin;
            TextView zhPinyin = ViewBindings.findChildViewById(rootView, id);
            if (zhPinyin == null) {
                break missingId;
            }

            id = R.id.zhText;
            // The last of the twenty-two lookups; getting past it means every required child was
            // found.
            ImageView zhText = ViewBindings.findChildViewById(rootView, id);
            if (zhText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all lookups succeed, so a root of
            // another class fails here with ClassCastException.
            return new CoursePinyinAlphabetGuideDialogBinding((ConstraintLayout) rootView, done,
                    finalIcon, finalTag, guideScroller, initialIcon, initialTag, pinyin2, pinyinDesc,
                    pinyinIndIcon, pinyinIndText, pinyinMask, playPinyin, playPinyinAnim,
                    textIndIcon, textIndText, title, toneIcon, toneTag, zhDesc, zhMask, zhPinyin,
                    zhText);
        }
        // id still holds the value set just before the failed lookup; getResourceName expands it
        // to package:type/entry form, e.g. ending in id/playPinyinAnim, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name; the exception takes the
        // place of any partial binding, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
