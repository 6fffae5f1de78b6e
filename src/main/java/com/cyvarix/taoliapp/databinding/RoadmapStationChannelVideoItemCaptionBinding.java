/*
 * Holds the views of one caption item layout for the roadmap station channel video under a
 * ConstraintLayout root. These are a plain anchor view, a ConstraintLayout Barrier, a FlowLayout
 * named chSegments and a translated text view. inflate builds the item without attaching it, adds
 * it to a parent only when attachToParent is true, and calls bind. bind resolves the four ids in
 * order and throws for the first one that is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapStationChannelVideoItemCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * A Barrier is a ConstraintLayout helper that places itself at the edge of the views it
   * references; it has no content of its own.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final TextView translatedText;

  private RoadmapStationChannelVideoItemCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull Barrier capBarrier, @NonNull FlowLayout chSegments,
      @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.capBarrier = capBarrier;
    this.chSegments = chSegments;
    this.translatedText = translatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; attaching is
    // handled by addView below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_video_item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelVideoItemCaptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id, which the
    // message then names.
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.chSegments;
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      // The cast runs only after all four views are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new RoadmapStationChannelVideoItemCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, chSegments, translatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
