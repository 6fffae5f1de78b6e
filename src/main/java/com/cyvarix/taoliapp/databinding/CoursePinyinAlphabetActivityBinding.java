/*
 * Binds the views of the course_pinyin_alphabet_activity layout to twenty-one public typed fields
 * plus a private root. The two inflate overloads create the tree from that layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order; only when all are found
 * does it hand them, with the root, to the private constructor. A missing child ends bind with a
 * NullPointerException naming the id, so no instance ever holds a null field. Callers read the
 * fields directly and take the tree's top view from getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.NestedScrollableView;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views of the one tree it was made from; binding a fresh tree needs a new instance.
 */
public final class CoursePinyinAlphabetActivityBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the passed view to it; getRoot returns it with
     * that narrower type, which the covariant override of ViewBinding.getRoot allows.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * alphabet and lessons are the two RecyclerView fields; the binding only finds them and sets
     * no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView alphabet;

    @NonNull
    public final ShapeableImageView avatar1;

    @NonNull
    public final ShapeableImageView avatar2;

    @NonNull
    public final ShapeableImageView avatar3;

    /**
     * Group is a ConstraintLayout helper that is itself a View, so it is looked up and stored like
     * any other child.
     */
    @NonNull
    public final Group catStickGroup;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View catStickMask;

    @NonNull
    public final TextView completedCount;

    @NonNull
    public final TextView finalCat;

    @NonNull
    public final TextView finalCatStick;

    @NonNull
    public final TextView guide;

    @NonNull
    public final TextView initialCat;

    @NonNull
    public final TextView initialCatStick;

    @NonNull
    public final TextView lessonCount;

    @NonNull
    public final TextView lessonTitle;

    @NonNull
    public final RecyclerView lessons;

    @NonNull
    public final ImageView pinyinCover;

    /**
     * NestedScrollableView is a widget from the app's fx.widget.scroll package; the binding only
     * finds and stores it.
     */
    @NonNull
    public final NestedScrollableView scroller;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView toneCat;

    @NonNull
    public final TextView toneCatStick;

    /**
     * Private so that only bind creates instances, after every lookup has returned a view. Many
     * parameters share the TextView type, so reordering them here without matching the call in
     * bind still compiles but puts views in the wrong fields.
     */
    private CoursePinyinAlphabetActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView alphabet, @NonNull ShapeableImageView avatar1,
            @NonNull ShapeableImageView avatar2, @NonNull ShapeableImageView avatar3,
            @NonNull Group catStickGroup, @NonNull View catStickMask,
            @NonNull TextView completedCount, @NonNull TextView finalCat,
            @NonNull TextView finalCatStick, @NonNull TextView guide, @NonNull TextView initialCat,
            @NonNull TextView initialCatStick, @NonNull TextView lessonCount,
            @NonNull TextView lessonTitle, @NonNull RecyclerView lessons,
            @NonNull ImageView pinyinCover, @NonNull NestedScrollableView scroller,
            @NonNull TextView start, @NonNull TextView title, @NonNull TextView toneCat,
            @NonNull TextView toneCatStick) {
        this.rootView = rootView;
        this.alphabet = alphabet;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.catStickGroup = catStickGroup;
        this.catStickMask = catStickMask;
        this.completedCount = completedCount;
        this.finalCat = finalCat;
        this.finalCatStick = finalCatStick;
        this.guide = guide;
        this.initialCat = initialCat;
        this.initialCatStick = initialCatStick;
        this.lessonCount = lessonCount;
        this.lessonTitle = lessonTitle;
        this.lessons = lessons;
        this.pinyinCover = pinyinCover;
        this.scroller = scroller;
        this.start = start;
        this.title = title;
        this.toneCat = toneCat;
        this.toneCatStick = toneCatStick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePinyinAlphabetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root, so its layout_
        // attributes only take effect once a container gives it parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePinyinAlphabetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so it can supply layout parameters for the
        // root without the inflater adding it; attaching is done just below instead.
        View root = inflater.inflate(R.layout.course_pinyin_alphabet_activity, parent, false);
        // Adding by hand keeps root as this layout's own top view, since inflating with attach
        // true would return the parent; parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are fetched in declared order and the lookups stop at the first failure, so when
     * several are missing the error names the earliest, e.g. avatar1 before lessons.
     */
    @NonNull
    public static CoursePinyinAlphabetActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.alphabet;
            // findChildViewById searches the views beneath rootView and its generic result is
            // assigned to the declared type, so a view of another class under this id fails with
            // ClassCastException rather than the missing-view error.
            RecyclerView alphabet = ViewBindings.findChildViewById(rootView, id);
            if (alphabet == null) {
                break missingId;
            }

            id = R.id.avatar1;
            ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.catStickGroup;
            // A missing Group is handled like any other child: bind stops here and reports this
            // id, even when every later view exists.
            Group catStickGroup = ViewBindings.findChildViewById(rootView, id);
            if (catStickGroup == null) {
                break missingId;
            }

            id = R.id.catStickMask;
            View catStickMask = ViewBindings.findChildViewById(rootView, id);
            if (catStickMask == null) {
                break missingId;
            }

            id = R.id.completedCount;
            TextView completedCount = ViewBindings.findChildViewById(rootView, id);
            if (completedCount == null) {
                break missingId;
            }

            id = R.id.finalCat;
            TextView finalCat = ViewBindings.findChildViewById(rootView, id);
            if (finalCat == null) {
                break missingId;
            }

            id = R.id.finalCatStick;
            TextView finalCatStick = ViewBindings.findChildViewById(rootView, id);
            if (finalCatStick == null) {
                break missingId;
            }

            id = R.id.guide;
            TextView guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.initialCat;
            TextView initialCat = ViewBindings.findChildViewById(rootView, id);
            if (initialCat == null) {
                break missingId;
            }

            id = R.id.initialCatStick;
            TextView initialCatStick = ViewBindings.findChildViewById(rootView, id);
            if (initialCatStick == null) {
                break missingId;
            }

            id = R.id.lessonCount;
            TextView lessonCount = ViewBindings.findChildViewById(rootView, id);
            if (lessonCount == null) {
                break missingId;
            }

            id = R.id.lessonTitle;
            TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
            if (lessonTitle == null) {
                break missingId;
            }

            id = R.id.lessons;
            RecyclerView lessons = ViewBindings.findChildViewById(rootView, id);
            if (lessons == null) {
                break missingId;
            }

            id = R.id.pinyinCover;
            ImageView pinyinCover = ViewBindings.findChildViewById(rootView, id);
            if (pinyinCover == null) {
                break missingId;
            }

            id = R.id.scroller;
            NestedScrollableView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            // R.id.title is one app-wide constant shared by every layout that declares that id
            // name; the search is limited to rootView's tree, so only this layout's title is
            // found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toneCat;
            TextView toneCat = ViewBindings.findChildViewById(rootView, id);
            if (toneCat == null) {
                break missingId;
            }

            id = R.id.toneCatStick;
            TextView toneCatStick = ViewBindings.findChildViewById(rootView, id);
            if (toneCatStick == null) {
                break missingId;
            }

            // The root is cast only after all twenty-one lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException, never earlier.
            return new CoursePinyinAlphabetActivityBinding((ConstraintLayout) rootView, alphabet,
                    avatar1, avatar2, avatar3, catStickGroup, catStickMask, completedCount,
                    finalCat, finalCatStick, guide, initialCat, initialCatStick, lessonCount,
                    lessonTitle, lessons, pinyinCover, scroller, start, title, toneCat,
                    toneCatStick);
        }
        // Reached only through a break; id then holds the last id tried, which is the one not
        // found. getResourceName gives its full package:type/entry name, e.g. ending in
        // id/toneCat.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
