/*
 * Binds the two views of the play-completed layout, an ImageView named cvAgain and a TextView
 * named tvEnterPractice, under a ConstraintLayout root. inflate creates the root without attaching
 * it, adds it to the parent on request, and calls bind. bind looks up cvAgain first and then
 * tvEnterPractice.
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

public final class RoadmapStationChannelVideoLayoutPlayCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvAgain;

  @NonNull
  public final TextView tvEnterPractice;

  private RoadmapStationChannelVideoLayoutPlayCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvAgain, @NonNull TextView tvEnterPractice) {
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
  public static RoadmapStationChannelVideoLayoutPlayCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelVideoLayoutPlayCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; with attachToParent true and a
    // null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_station_channel_video_layout_play_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelVideoLayoutPlayCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if both views are missing the message names only cvAgain.
    missingId: {
      id = R.id.cvAgain;
      ImageView cvAgain = ViewBindings.findChildViewById(rootView, id);
      if (cvAgain == null) {
        break missingId;
      }

      id = R.id.tvEnterPractice;
      TextView tvEnterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPractice == null) {
        break missingId;
      }

      // The root is cast only after both views are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RoadmapStationChannelVideoLayoutPlayCompletedBinding((ConstraintLayout) rootView,
          cvAgain, tvEnterPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
