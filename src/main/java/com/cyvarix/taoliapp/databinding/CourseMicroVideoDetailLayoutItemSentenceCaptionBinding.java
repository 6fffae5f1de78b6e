/*
 * Binds a caption layout whose ConstraintLayout root holds fourteen named children: five text
 * views, three images, a FlowLayout, a Barrier and a Group, and three plain views. Both inflate
 * overloads inflate the layout and pass its root to bind, which is also the entry point for a view
 * inflated elsewhere. bind finds every child in a fixed order or throws with the resource name of
 * the first one missing. As a result, a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class CourseMicroVideoDetailLayoutItemSentenceCaptionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    public final View bottomAnchor;
    /**
     * A ConstraintLayout Barrier is a virtual helper placed from the views it references, so it
     * draws nothing itself.
     */
    @NonNull
    public final Barrier capBarrier;
    @NonNull
    public final View capCloseEndDivider;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so toggling this one shows or hides that whole set at once.
     */
    @NonNull
    public final Group capCloseGroup;
    @NonNull
    public final View capCloseStartDivider;
    @NonNull
    public final TextView capCloseTitle;
    /**
     * FlowLayout from the apmem layouts library wraps its children onto a new line when the
     * current line is full.
     */
    @NonNull
    public final FlowLayout chSegments;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView index;
    @NonNull
    public final ImageView loopMood;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView prev;
    @NonNull
    public final TextView sep;
    @NonNull
    public final TextView translatedContent;

    /**
     * Private, so every instance comes through bind, which passes only non-null views. The
     * argument order matches the return statement in bind, so adding a view means changing both.
     */
    private CourseMicroVideoDetailLayoutItemSentenceCaptionBinding(
            @NonNull ConstraintLayout root,
            @NonNull View bottomAnchor,
            @NonNull Barrier capBarrier,
            @NonNull View capCloseEndDivider,
            @NonNull Group capCloseGroup,
            @NonNull View capCloseStartDivider,
            @NonNull TextView capCloseTitle,
            @NonNull FlowLayout chSegments,
            @NonNull TextView count,
            @NonNull TextView index,
            @NonNull ImageView loopMood,
            @NonNull ImageView next,
            @NonNull ImageView prev,
            @NonNull TextView sep,
            @NonNull TextView translatedContent) {
        this.mRoot = root;
        this.bottomAnchor = bottomAnchor;
        this.capBarrier = capBarrier;
        this.capCloseEndDivider = capCloseEndDivider;
        this.capCloseGroup = capCloseGroup;
        this.capCloseStartDivider = capCloseStartDivider;
        this.capCloseTitle = capCloseTitle;
        this.chSegments = chSegments;
        this.count = count;
        this.index = index;
        this.loopMood = loopMood;
        this.next = next;
        this.prev = prev;
        this.sep = sep;
        this.translatedContent = translatedContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemSentenceCaptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemSentenceCaptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a given parent only supplies layout params; when attachToParent
        // is true the view is added afterwards, and that throws if parent is null.
        View root = inflater.inflate(R.layout.course_micro_video_detail_layout_item_sentence_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemSentenceCaptionBinding bind(
            @NonNull View root) {
        int id;
        // Lookups run in the written order, alphabetical by id, and stop at the first miss, with
        // id holding the id currently searched for. Example: if both sep and translatedContent are
        // absent, the lookups through prev succeed, id becomes R.id.sep, the break skips the rest,
        // and the message names sep only.
        missingId:
        {
            id = R.id.bottomAnchor;
            View bottomAnchor = ViewBindings.findChildViewById(root, id);
            if (bottomAnchor == null) {
                break missingId;
            }

            id = R.id.capBarrier;
            Barrier capBarrier = ViewBindings.findChildViewById(root, id);
            if (capBarrier == null) {
                break missingId;
            }

            id = R.id.capCloseEndDivider;
            View capCloseEndDivider = ViewBindings.findChildViewById(root, id);
            if (capCloseEndDivider == null) {
                break missingId;
            }

            id = R.id.capCloseGroup;
            Group capCloseGroup = ViewBindings.findChildViewById(root, id);
            if (capCloseGroup == null) {
                break missingId;
            }

            id = R.id.capCloseStartDivider;
            View capCloseStartDivider = ViewBindings.findChildViewById(root, id);
            if (capCloseStartDivider == null) {
                break missingId;
            }

            id = R.id.capCloseTitle;
            TextView capCloseTitle = ViewBindings.findChildViewById(root, id);
            if (capCloseTitle == null) {
                break missingId;
            }

            id = R.id.chSegments;
            FlowLayout chSegments = ViewBindings.findChildViewById(root, id);
            if (chSegments == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(root, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(root, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.loopMood;
            ImageView loopMood = ViewBindings.findChildViewById(root, id);
            if (loopMood == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(root, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(root, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.sep;
            TextView sep = ViewBindings.findChildViewById(root, id);
            if (sep == null) {
                break missingId;
            }

            id = R.id.translatedContent;
            TextView translatedContent = ViewBindings.findChildViewById(root, id);
            if (translatedContent == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root of another type, but only after
            // every child lookup has succeeded.
            return new CourseMicroVideoDetailLayoutItemSentenceCaptionBinding((ConstraintLayout) root, bottomAnchor,
                    capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider, capCloseTitle, chSegments,
                    count, index, loopMood, next, prev, sep, translatedContent);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout id rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
