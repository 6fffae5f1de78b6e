/*
 * Binds the views of the video_detail_landscape_layout_item_playlist layout, whose root is a
 * ConstraintLayout. inflate creates the layout, optionally adds it to parent, and passes its root
 * to bind. bind looks up cover, name and select and stops at the first one missing. item is not
 * looked up, because it is the root itself.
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

public final class VideoDetailLandscapeLayoutItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView name;

  /**
   * Typed only as View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View select;

  private VideoDetailLandscapeLayoutItemPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull ConstraintLayout item, @NonNull TextView name,
      @NonNull View select) {
    this.rootView = rootView;
    this.cover = cover;
    this.item = item;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailLandscapeLayoutItemPlaylistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is still given to the inflater so the
   * root's layout params are built for it.
   */
  @NonNull
  public static VideoDetailLandscapeLayoutItemPlaylistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_detail_landscape_layout_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailLandscapeLayoutItemPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root carries the item ID, so item and rootView end up as the same object; a root that
      // is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new VideoDetailLandscapeLayoutItemPlaylistBinding((ConstraintLayout) rootView, cover,
          item, name, select);
    }
    // Reached only through a break, with id holding the first missing child, for example R.id.name
    // when cover was found but name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
