/*
 * Binds the three views of the roadmap station channel progress layout (a ConstraintLayout
 * container, a seek bar and a text label) to typed fields. inflate puts the layout's views
 * straight into a parent supplied by the caller. bind then looks the views up under that parent,
 * so the parent itself becomes the binding's root. bind checks each id in a fixed order and fails
 * on the first one that is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelProgressLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which is the parent when the binding comes from inflate;
   * it is not one of the looked-up views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final AppCompatSeekBar progressInd;

  @NonNull
  public final TextView progressText;

  private RoadmapStationChannelProgressLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout progressContainer, @NonNull AppCompatSeekBar progressInd,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressInd = progressInd;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout can only be attached to a real parent, so a null parent fails here, with a
    // message naming the argument, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call with a non-null parent adds the inflated views to parent, which is
    // why bind receives parent rather than a separately inflated root.
    inflater.inflate(R.layout.roadmap_station_channel_progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapStationChannelProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves the failing id
    // in place for the error message.
    missingId: {
      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressInd;
      AppCompatSeekBar progressInd = ViewBindings.findChildViewById(rootView, id);
      if (progressInd == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new RoadmapStationChannelProgressLayoutBinding(rootView, progressContainer,
          progressInd, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
