/*
 * Binds the roadmap_station_video_play_completed layout, a ConstraintLayout root with a CardView
 * and a TextView. inflate creates the root without attaching, optionally adds it to parent, then
 * calls bind. bind checks cvAgain before tvEnterPractice and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * A view binding class for the root view. This provides direct access to the
 * subviews and has a {@link #getRoot() root view} to inflate or include elsewhere.
 */
public final class RoadmapStationVideoPlayCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAgain;

  @NonNull
  public final TextView tvEnterPractice;

  private RoadmapStationVideoPlayCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAgain, @NonNull TextView tvEnterPractice) {
    this.rootView = rootView;
    this.cvAgain = cvAgain;
    this.tvEnterPractice = tvEnterPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationVideoPlayCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationVideoPlayCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself. Attachment, if wanted, is done
    // by the addView below, so bind still receives that root.
    View root = inflater.inflate(R.layout.roadmap_station_video_play_completed, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationVideoPlayCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // If both views are absent, id holds R.id.cvAgain because the block is left at the first
    // check, and tvEnterPractice is never looked up.
    missingId: {
      id = R.id.cvAgain;
      CardView cvAgain = ViewBindings.findChildViewById(rootView, id);
      if (cvAgain == null) {
        break missingId;
      }

      id = R.id.tvEnterPractice;
      TextView tvEnterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPractice == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoadmapStationVideoPlayCompletedBinding((ConstraintLayout) rootView, cvAgain,
          tvEnterPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
