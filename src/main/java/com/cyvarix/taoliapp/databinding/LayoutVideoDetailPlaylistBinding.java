/*
 * Binds layout_video_detail_playlist into a caller's container: inflate adds the layout's views to
 * parent, and bind uses parent as the root, so getRoot returns that container. bind looks up seven
 * views (a RecyclerView, an ImageView, two TextViews, a ConstraintLayout Group and two plain
 * Views) in a fixed order. It builds the binding only when every one of them is found.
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

public final class LayoutVideoDetailPlaylistBinding implements ViewBinding {
  /**
   * The view passed to bind, kept uncast; via inflate, it is the parent the layout was added into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final ImageView playlistClose;

  /**
   * Typed as plain View, like playlistMask, so any view class in the XML satisfies the lookup;
   * only View methods are available without a cast.
   */
  @NonNull
  public final View playlistContent;

  @NonNull
  public final TextView playlistCount;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the other children.
   */
  @NonNull
  public final Group playlistGroup;

  @NonNull
  public final View playlistMask;

  @NonNull
  public final TextView playlistTitle;

  private LayoutVideoDetailPlaylistBinding(@NonNull View rootView, @NonNull RecyclerView playlist,
      @NonNull ImageView playlistClose, @NonNull View playlistContent,
      @NonNull TextView playlistCount, @NonNull Group playlistGroup, @NonNull View playlistMask,
      @NonNull TextView playlistTitle) {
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

  @NonNull
  public static LayoutVideoDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflated views need a container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent as it inflates; its return value is
    // parent, so it is not kept.
    inflater.inflate(R.layout.layout_video_detail_playlist, parent);
    // Because the search covers every child of parent, a view already placed earlier in parent
    // with one of these IDs would be found instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailPlaylistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if playlistGroup is absent, the first four lookups succeed, id is
    // R.id.playlistGroup at the break, and playlistMask and playlistTitle are never searched.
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

      // Reached only with all seven views found; the root is stored as given, so no
      // ClassCastException can arise from it.
      return new LayoutVideoDetailPlaylistBinding(rootView, playlist, playlistClose, playlistContent,
          playlistCount, playlistGroup, playlistMask, playlistTitle);
    }
    // getResourceName gives the package:type/entry name of the first missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
