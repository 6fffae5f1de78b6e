/*
 * Binds a layout that is inflated straight into a caller-supplied parent rather than into a root
 * of its own. That parent becomes the binding's root, and the playlist views sit among its other
 * children. The only inflate overload requires the parent, adds the layout's views to it and then
 * calls bind on the parent. bind can also be called on any view that already contains these ids;
 * it looks up a RecyclerView, a close image, count and title text views, a Group, and content and
 * mask views, and throws on the first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseMicroVideoDetailLayoutPlaylistBinding implements ViewBinding {

    /**
     * Holds the parent given to inflate, or whatever view was passed to bind, so it is typed only
     * as View.
     */
    @NonNull
    private final View mRoot;
    @NonNull
    public final RecyclerView playlist;
    @NonNull
    public final ImageView playlistClose;
    @NonNull
    public final View playlistContent;
    @NonNull
    public final TextView playlistCount;
    /**
     * Group that shows or hides all the views it references together.
     */
    @NonNull
    public final Group playlistGroup;
    @NonNull
    public final View playlistMask;
    @NonNull
    public final TextView playlistTitle;

    private CourseMicroVideoDetailLayoutPlaylistBinding(
            @NonNull View root,
            @NonNull RecyclerView playlist,
            @NonNull ImageView playlistClose,
            @NonNull View playlistContent,
            @NonNull TextView playlistCount,
            @NonNull Group playlistGroup,
            @NonNull View playlistMask,
            @NonNull TextView playlistTitle) {
        this.mRoot = root;
        this.playlist = playlist;
        this.playlistClose = playlistClose;
        this.playlistContent = playlistContent;
        this.playlistCount = playlistCount;
        this.playlistGroup = playlistGroup;
        this.playlistMask = playlistMask;
        this.playlistTitle = playlistTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutPlaylistBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // parent into an immediate NullPointerException naming the argument, instead of a failure
        // inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, the two-argument inflate attaches the new views to it. Calling
        // this twice on one parent adds a second copy, and bind would then return whichever
        // matching child it reaches first.
        inflater.inflate(R.layout.course_micro_video_detail_layout_playlist, parent);
        return bind(parent);
    }

    @NonNull
    public static CourseMicroVideoDetailLayoutPlaylistBinding bind(
            @NonNull View root) {
        int id;
        // id is set before each search, so after a break it names the first absent view in this
        // order, and the lines after the block report it.
        missingId:
        {
            id = R.id.playlist;
            RecyclerView playlist = ViewBindings.findChildViewById(root, id);
            if (playlist == null) {
                break missingId;
            }

            id = R.id.playlistClose;
            ImageView playlistClose = ViewBindings.findChildViewById(root, id);
            if (playlistClose == null) {
                break missingId;
            }

            id = R.id.playlistContent;
            View playlistContent = ViewBindings.findChildViewById(root, id);
            if (playlistContent == null) {
                break missingId;
            }

            id = R.id.playlistCount;
            TextView playlistCount = ViewBindings.findChildViewById(root, id);
            if (playlistCount == null) {
                break missingId;
            }

            id = R.id.playlistGroup;
            Group playlistGroup = ViewBindings.findChildViewById(root, id);
            if (playlistGroup == null) {
                break missingId;
            }

            id = R.id.playlistMask;
            View playlistMask = ViewBindings.findChildViewById(root, id);
            if (playlistMask == null) {
                break missingId;
            }

            id = R.id.playlistTitle;
            TextView playlistTitle = ViewBindings.findChildViewById(root, id);
            if (playlistTitle == null) {
                break missingId;
            }

            return new CourseMicroVideoDetailLayoutPlaylistBinding(root, playlist, playlistClose, playlistContent,
                    playlistCount, playlistGroup, playlistMask, playlistTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
