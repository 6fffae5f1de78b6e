/*
 * Wraps the video_list_item layout, a CardView holding four text views and one
 * AutoIxrotorPlayerView, in a binding with one public field per child. Both inflate overloads end
 * in bind, which checks the children in declaration order and stops at the first missing one.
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
import com.cyvarix.taoliapp.feat.player.auto.AutoIxrotorPlayerView;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView diffLevel;

  /**
   * This field is filled from the feat_player_id_video_list_item_auto_player_view ID, and bind
   * checks it second, after diffLevel.
   */
  @NonNull
  public final AutoIxrotorPlayerView featPlayerIdVideoListItemAutoPlayerView;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvWatchNumber;

  private VideoListItemBinding(@NonNull CardView rootView, @NonNull TextView diffLevel,
      @NonNull AutoIxrotorPlayerView featPlayerIdVideoListItemAutoPlayerView,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvWatchNumber) {
    this.rootView = rootView;
    this.diffLevel = diffLevel;
    this.featPlayerIdVideoListItemAutoPlayerView = featPlayerIdVideoListItemAutoPlayerView;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWatchNumber = tvWatchNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment happens only through the explicit addView
    // below. The parent is still passed so that inflation can use its layout params. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, so the code after the labeled block can report
    // exactly which one was missing.
    int id;
    missingId: {
      // The lookups run in a fixed order: diffLevel, player view, duration, title, watch count. If
      // both the title and watch-count views are absent, only tvVideoTitle is reported, because
      // the break happens at the first miss.
      id = R.id.diffLevel;
      TextView diffLevel = ViewBindings.findChildViewById(rootView, id);
      if (diffLevel == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_list_item_auto_player_view;
      AutoIxrotorPlayerView featPlayerIdVideoListItemAutoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoListItemAutoPlayerView == null) {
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

      // The root is cast to CardView only after every child was found, so a missing child is
      // reported before a wrong root type could surface.
      return new VideoListItemBinding((CardView) rootView, diffLevel,
          featPlayerIdVideoListItemAutoPlayerView, tvVideoDuration, tvVideoTitle, tvWatchNumber);
    }
    // A missing child becomes a NullPointerException whose message carries the resource name of
    // the ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
