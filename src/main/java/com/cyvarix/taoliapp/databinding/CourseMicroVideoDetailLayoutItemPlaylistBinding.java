/*
 * Binds a playlist row layout whose ConstraintLayout root also serves as the row item, with a
 * cover image, a name label and a select view under it. Both inflate overloads end in bind, and
 * bind can also wrap a row that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and throws with the resource name of the first child it cannot find, so a returned binding
 * never holds a null field.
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

public final class CourseMicroVideoDetailLayoutItemPlaylistBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Same object as mRoot, because bind passes the root cast to ConstraintLayout in both
     * constructor slots.
     */
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView name;
    @NonNull
    public final View select;

    private CourseMicroVideoDetailLayoutItemPlaylistBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView cover,
            @NonNull ConstraintLayout item,
            @NonNull TextView name,
            @NonNull View select) {
        this.mRoot = root;
        this.cover = cover;
        this.item = item;
        this.name = name;
        this.select = select;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemPlaylistBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemPlaylistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so a given parent only supplies layout params; attaching happens
        // by hand below, and passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.course_micro_video_detail_layout_item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutItemPlaylistBinding bind(
            @NonNull View root) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block leaves
        // id naming the missing view, which the code after the block turns into the exception
        // message.
        missingId:
        {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(root, id);
            if (cover == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after the cover lookup has succeeded.
            ConstraintLayout item = (ConstraintLayout) root;
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.select;
            View select = ViewBindings.findChildViewById(root, id);
            if (select == null) {
                break missingId;
            }

            return new CourseMicroVideoDetailLayoutItemPlaylistBinding((ConstraintLayout) root, cover, item,
                    name, select);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
