/*
 * Binds the views of the video_detail_layout_playlist layout into typed fields. inflate requires a
 * parent, attaches the layout's content to it, and binds the parent itself, so getRoot returns the
 * caller's container. bind resolves all seven children by ID and throws on the first one missing,
 * naming it. playlistGroup is a ConstraintLayout Group whose visibility applies to the views it
 * references.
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

public final class VideoDetailLayoutPlaylistBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final ImageView playlistClose;

  /**
   * Typed only as View, like playlistMask, so any view class with this ID is accepted.
   */
  @NonNull
  public final View playlistContent;

  @NonNull
  public final TextView playlistCount;

  @NonNull
  public final Group playlistGroup;

  @NonNull
  public final View playlistMask;

  @NonNull
  public final TextView playlistTitle;

  private VideoDetailLayoutPlaylistBinding(@NonNull View rootView,
      @NonNull RecyclerView playlist, @NonNull ImageView playlistClose,
      @NonNull View playlistContent, @NonNull TextView playlistCount, @NonNull Group playlistGroup,
      @NonNull View playlistMask, @NonNull TextView playlistTitle) {
    this.rootView = rootView;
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
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with message "parent" before anything is inflated.
   * The two-argument inflate attaches the content, so no detached variant exists.
   */
  @NonNull
  public static VideoDetailLayoutPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_detail_layout_playlist, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLayoutPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break carries the missing view's ID to
    // the exception below.
    missingId: {
      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.playlistClose;
      ImageView playlistClose = ViewBindings.findChildViewById(rootView, id);
      if (playlistClose == null) {
        break missingId;
      }

      id = R.id.playlistContent;
      View playlistContent = ViewBindings.findChildViewById(rootView, id);
      if (playlistContent == null) {
        break missingId;
      }

      id = R.id.playlistCount;
      TextView playlistCount = ViewBindings.findChildViewById(rootView, id);
      if (playlistCount == null) {
        break missingId;
      }

      id = R.id.playlistGroup;
      Group playlistGroup = ViewBindings.findChildViewById(rootView, id);
      if (playlistGroup == null) {
        break missingId;
      }

      id = R.id.playlistMask;
      View playlistMask = ViewBindings.findChildViewById(rootView, id);
      if (playlistMask == null) {
        break missingId;
      }

      id = R.id.playlistTitle;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      // Every lookup searches the views below rootView, so these views must sit inside the parent
      // given to inflate or the view given to bind.
      return new VideoDetailLayoutPlaylistBinding(rootView, playlist, playlistClose,
          playlistContent, playlistCount, playlistGroup, playlistMask, playlistTitle);
    }
    // Example: if playlist and playlistClose are found but playlistContent is not, id holds
    // R.id.playlistContent, and the message ends with its package:id/playlistContent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
