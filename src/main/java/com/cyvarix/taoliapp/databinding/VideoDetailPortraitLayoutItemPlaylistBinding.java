/*
 * Binds a playlist item row: its cover image, name text and a select view, plus the root exposed
 * again as item. Both inflate paths end in bind. Bind resolves three children by ID, throws on the
 * first one absent, and reuses the root, cast to ConstraintLayout, for item.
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

public final class VideoDetailPortraitLayoutItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * The same object as rootView, since the root is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final View select;

  private VideoDetailPortraitLayoutItemPlaylistBinding(@NonNull ConstraintLayout rootView,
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
  public static VideoDetailPortraitLayoutItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPortraitLayoutItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root takes the parent's layout params. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_detail_portrait_layout_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPortraitLayoutItemPlaylistBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The cast happens after cover is found. A missing cover is therefore reported before a
      // wrong root type would throw ClassCastException.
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

      return new VideoDetailPortraitLayoutItemPlaylistBinding((ConstraintLayout) rootView, cover,
          item, name, select);
    }
    // id is the ID that failed. If name is absent, for example, id holds R.id.name and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
