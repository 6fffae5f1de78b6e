/*
 * Binds the three child views of the portrait video item layout, a caption list, a player view and
 * a scrolling title, to typed fields so callers skip repeated lookups. Both inflate overloads end
 * in bind, which resolves each view by ID in a fixed order and builds the binding only once all
 * three are found. The first missing ID stops the search and is reported by its resource name. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;
import com.cyvarix.taoliapp.fx.widget.text.MarqueeTextView;

public final class VideoDetailPortraitActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndependentRecyclerView featPlayerIdVideoCaptions;

  @NonNull
  public final PortraitPlayerView featPlayerIdVideoContainer;

  @NonNull
  public final MarqueeTextView featPlayerIdVideoTitle;

  private VideoDetailPortraitActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndependentRecyclerView featPlayerIdVideoCaptions,
      @NonNull PortraitPlayerView featPlayerIdVideoContainer,
      @NonNull MarqueeTextView featPlayerIdVideoTitle) {
    this.rootView = rootView;
    this.featPlayerIdVideoCaptions = featPlayerIdVideoCaptions;
    this.featPlayerIdVideoContainer = featPlayerIdVideoContainer;
    this.featPlayerIdVideoTitle = featPlayerIdVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPortraitActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPortraitActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. The addView below does the attaching, so a true attachToParent with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.video_detail_portrait_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPortraitActivityItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.feat_player_id_video_captions;
      IndependentRecyclerView featPlayerIdVideoCaptions = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoCaptions == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_container;
      PortraitPlayerView featPlayerIdVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoContainer == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_title;
      MarqueeTextView featPlayerIdVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoTitle == null) {
        break missingId;
      }

      return new VideoDetailPortraitActivityItemBinding((ConstraintLayout) rootView,
          featPlayerIdVideoCaptions, featPlayerIdVideoContainer, featPlayerIdVideoTitle);
    }
    // Only a break reaches here, so id holds the first ID not found. getResourceName turns it into
    // a readable name, such as one ending in ":id/feat_player_id_video_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
