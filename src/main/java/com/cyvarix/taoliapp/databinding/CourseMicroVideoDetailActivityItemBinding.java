/*
 * Binds course_micro_video_detail_activity_item, whose ConstraintLayout root holds a captions list
 * and a player view. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up the two views by their snake_case IDs and stores them under camel-case field names. It
 * throws naming the first ID that cannot be found.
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

public final class CourseMicroVideoDetailActivityItemBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.feat_player_id_video_captions; the field name is the camel-case form of that
   * ID.
   */
  @NonNull
  public final IndependentRecyclerView featPlayerIdVideoCaptions;

  @NonNull
  public final PortraitPlayerView featPlayerIdVideoContainer;

  private CourseMicroVideoDetailActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndependentRecyclerView featPlayerIdVideoCaptions,
      @NonNull PortraitPlayerView featPlayerIdVideoContainer) {
    this.rootView = rootView;
    this.featPlayerIdVideoCaptions = featPlayerIdVideoCaptions;
    this.featPlayerIdVideoContainer = featPlayerIdVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMicroVideoDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMicroVideoDetailActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; addView attaches separately and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.course_micro_video_detail_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMicroVideoDetailActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing;
    // with captions absent, the player container is never searched for.
    missingId: {
      id = R.id.feat_player_id_video_captions;
      // The generic lookup result is cast to IndependentRecyclerView at this assignment, so a view
      // with this ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      IndependentRecyclerView featPlayerIdVideoCaptions = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoCaptions == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_container;
      PortraitPlayerView featPlayerIdVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoContainer == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new CourseMicroVideoDetailActivityItemBinding((ConstraintLayout) rootView,
          featPlayerIdVideoCaptions, featPlayerIdVideoContainer);
    }
    // Converts the failing ID to its resource name, such as the full
    // feat_player_id_video_container name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
