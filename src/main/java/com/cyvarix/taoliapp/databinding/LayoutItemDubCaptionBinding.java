/*
 * Holds typed references to the nineteen views of the dub caption item layout, so callers can
 * reach them without repeated lookups. Both inflate overloads create the layout without attaching
 * it, add it to the parent only if asked, and then hand the root to bind. Only bind calls the
 * private constructor. It looks up each required id below the root in a fixed order and stops at
 * the first one it cannot find, naming that id in a NullPointerException. All fields are final and
 * set once, so a binding stays tied to the single view tree it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Container of layout-widgets defined in R.layout.layout_item_dub_caption.
 */
public final class LayoutItemDubCaptionBinding implements ViewBinding {
    /**
     * The root of inflated R.layout.layout_item_dub_caption.
     */
    private final ConstraintLayout rootView;

    /**
     * R.id.capBarrier
     */
    public final Barrier capBarrier;

    /**
     * R.id.capGroup
     */
    public final Group capGroup;

    /**
     * R.id.chSegments
     */
    public final FlowLayout chSegments;

    /**
     * R.id.count
     */
    public final TextView count;

    /**
     * R.id.dub
     */
    public final ImageView dub;

    /**
     * R.id.dubEffect
     */
    public final LottieAnimationView dubEffect;

    /**
     * R.id.dubUploading
     */
    public final ImageView dubUploading;

    /**
     * R.id.duration
     */
    public final TextView duration;

    /**
     * R.id.index
     */
    public final TextView index;

    /**
     * R.id.progress
     */
    public final LinearProgressIndicator progress;

    /**
     * R.id.scoreBg
     */
    public final ImageView scoreBg;

    /**
     * R.id.scoreDesc
     */
    public final TextView scoreDesc;

    /**
     * R.id.scoreGroup
     */
    public final Group scoreGroup;

    /**
     * R.id.scoreText
     */
    public final TextView scoreText;

    /**
     * R.id.sep
     */
    public final TextView sep;

    /**
     * R.id.translatedContent
     */
    public final TextView translatedContent;

    /**
     * R.id.turtleSpeed
     */
    public final ImageView turtleSpeed;

    /**
     * R.id.voice
     */
    public final ImageView voice;

    /**
     * R.id.voiceEffect
     */
    public final LottieAnimationView voiceEffect;

    /**
     * Private and reached only through bind, which has already rejected any null child, so every
     * argument here is non-null.
     */
    private LayoutItemDubCaptionBinding(ConstraintLayout rootView, Barrier capBarrier,
            Group capGroup, FlowLayout chSegments, TextView count, ImageView dub,
            LottieAnimationView dubEffect, ImageView dubUploading, TextView duration, TextView index,
            LinearProgressIndicator progress, ImageView scoreBg, TextView scoreDesc,
            Group scoreGroup, TextView scoreText, TextView sep, TextView translatedContent,
            ImageView turtleSpeed, ImageView voice, LottieAnimationView voiceEffect) {
        // The root is kept apart from the children so getRoot can return it with its concrete
        // ConstraintLayout type.
        this.rootView = rootView;
        this.capBarrier = capBarrier;
        this.capGroup = capGroup;
        this.chSegments = chSegments;
        this.count = count;
        this.dub = dub;
        this.dubEffect = dubEffect;
        this.dubUploading = dubUploading;
        this.duration = duration;
        this.index = index;
        this.progress = progress;
        this.scoreBg = scoreBg;
        this.scoreDesc = scoreDesc;
        this.scoreGroup = scoreGroup;
        this.scoreText = scoreText;
        this.sep = sep;
        this.translatedContent = translatedContent;
        this.turtleSpeed = turtleSpeed;
        this.voice = voice;
        this.voiceEffect = voiceEffect;
    }

    /**
     * Returns the same object that bind cast to ConstraintLayout, so callers can use
     * ConstraintLayout methods without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate R.layout.layout_item_dub_caption by specifying its root.
     */
    public static LayoutItemDubCaptionBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate R.layout.layout_item_dub_caption by specifying its root.
     */
    public static LayoutItemDubCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. With attach set to true it would return the
        // parent instead of the item root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_item_dub_caption, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Every binding, inflated here or bound to an existing view, passes through the same
        // checks in bind.
        return bind(root);
    }

    /**
     * Bind existing views within {@code rootView} to a new instance of
     * {@link LayoutItemDubCaptionBinding}.
     *
     * <p>This assumes that {@code rootView} is the root of a layout that matches the structure
     * defined by R.layout.layout_item_dub_caption.
     *
     * @throws NullPointerException if {@code rootView} is null.
     */
    public static LayoutItemDubCaptionBinding bind(View rootView) {
        // Holds the id being looked up, so when the labelled block is left early it still names
        // the view that was not found.
        int id;
        // Each break leaves this block and skips the return, landing on the error path below.
        // Falling out of it is the only way to reach the throw.
        missingId: {
            id = R.id.capBarrier;
            // The lookup searches the descendants of rootView, and the result takes the declared
            // type of the variable. A view with this id but a different class fails with a
            // ClassCastException rather than returning null.
            Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
            if (capBarrier == null) {
                break missingId;
            }

            id = R.id.capGroup;
            Group capGroup = ViewBindings.findChildViewById(rootView, id);
            if (capGroup == null) {
                break missingId;
            }

            // For example, if chSegments is missing, the lookups for capBarrier and capGroup have
            // already succeeded, id still equals R.id.chSegments, and the exception names
            // chSegments.
            id = R.id.chSegments;
            FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
            if (chSegments == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.dub;
            ImageView dub = ViewBindings.findChildViewById(rootView, id);
            if (dub == null) {
                break missingId;
            }

            id = R.id.dubEffect;
            LottieAnimationView dubEffect = ViewBindings.findChildViewById(rootView, id);
            if (dubEffect == null) {
                break missingId;
            }

            id = R.id.dubUploading;
            ImageView dubUploading = ViewBindings.findChildViewById(rootView, id);
            if (dubUploading == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            // The progress bar is the Material LinearProgressIndicator type, so the layout must
            // declare that class for this lookup's cast to succeed.
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scoreBg;
            ImageView scoreBg = ViewBindings.findChildViewById(rootView, id);
            if (scoreBg == null) {
                break missingId;
            }

            id = R.id.scoreDesc;
            TextView scoreDesc = ViewBindings.findChildViewById(rootView, id);
            if (scoreDesc == null) {
                break missingId;
            }

            id = R.id.scoreGroup;
            Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
            if (scoreGroup == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.sep;
            TextView sep = ViewBindings.findChildViewById(rootView, id);
            if (sep == null) {
                break missingId;
            }

            id = R.id.translatedContent;
            TextView translatedContent = ViewBindings.findChildViewById(rootView, id);
            if (translatedContent == null) {
                break missingId;
            }

            id = R.id.turtleSpeed;
            ImageView turtleSpeed = ViewBindings.findChildViewById(rootView, id);
            if (turtleSpeed == null) {
                break missingId;
            }

            id = R.id.voice;
            ImageView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            // This is the last required lookup, so passing this check means all nineteen children
            // were found.
            id = R.id.voiceEffect;
            LottieAnimationView voiceEffect = ViewBindings.findChildViewById(rootView, id);
            if (voiceEffect == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A layout whose root is not a
            // ConstraintLayout still fails here with a ClassCastException.
            return new LayoutItemDubCaptionBinding((ConstraintLayout) rootView, capBarrier, capGroup,
                    chSegments, count, dub, dubEffect, dubUploading, duration, index, progress,
                    scoreBg, scoreDesc, scoreGroup, scoreText, sep, translatedContent, turtleSpeed,
                    voice, voiceEffect);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It can
        // itself throw if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null field, so no binding ever holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
