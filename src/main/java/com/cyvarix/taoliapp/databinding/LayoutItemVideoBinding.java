/*
 * Gives a video list entry typed access to its children. bind resolves each child by id and wraps
 * them together with the root, while the inflate overloads only create the view tree before
 * calling bind. Any absent child makes bind throw NullPointerException naming the first missing
 * id, so callers receive either a complete binding or an exception.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.media.AutoIxrotorPlayerView;

/**
 * Binding for R.layout.layout_item_video, whose root is a CardView holding four text views and an
 * AutoIxrotorPlayerView.
 */
public final class LayoutItemVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView diffLevel;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * The field name is the camelCase form of the layout id video_list_item_auto_player_view used in
   * bind.
   */
  @NonNull
  public final AutoIxrotorPlayerView videoListItemAutoPlayerView;

  private LayoutItemVideoBinding(@NonNull CardView rootView, @NonNull TextView diffLevel,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvWatchNumber,
      @NonNull AutoIxrotorPlayerView videoListItemAutoPlayerView) {
    this.rootView = rootView;
    this.diffLevel = diffLevel;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWatchNumber = tvWatchNumber;
    this.videoListItemAutoPlayerView = videoListItemAutoPlayerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params while still
    // returning the CardView root for bind.
    View root = inflater.inflate(R.layout.layout_item_video, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups follow this sequence, so with diffLevel and tvWatchNumber both absent the
      // exception names diffLevel.
      id = R.id.diffLevel;
      TextView diffLevel = ViewBindings.findChildViewById(rootView, id);
      if (diffLevel == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchNumber;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      id = R.id.video_list_item_auto_player_view;
      // The generic lookup takes its expected class from this declaration, so a different view
      // class under this id throws ClassCastException instead of the missing-view exception.
      AutoIxrotorPlayerView videoListItemAutoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemAutoPlayerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new LayoutItemVideoBinding((CardView) rootView, diffLevel, tvVideoDuration, tvVideoTitle,
          tvWatchNumber, videoListItemAutoPlayerView);
    }
    // getResourceName gives a package:type/entry string, e.g. a name ending in id/tvVideoTitle
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
