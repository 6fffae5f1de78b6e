/*
 * Binds the roadmap_station_video_back_dialog layout, whose FrameLayout root contains a CardView
 * and two TextViews. inflate creates the root detached, adds it to parent only on request, and
 * passes the root to bind. bind finds cvConfirm, desc and tvContinue in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * A view binding class for the root view. This provides direct access to the
 * subviews and has a {@link #getRoot() root view} to inflate or include elsewhere.
 */
public final class RoadmapStationVideoBackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView tvContinue;

  private RoadmapStationVideoBackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvConfirm, @NonNull TextView desc, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.cvConfirm = cvConfirm;
    this.desc = desc;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationVideoBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationVideoBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root rather than parent. The addView that
    // follows gives the same attachment when it is requested.
    View root = inflater.inflate(R.layout.roadmap_station_video_back_dialog, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationVideoBackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // With three lookups, a root lacking only tvContinue leaves id set to R.id.tvContinue after
    // cvConfirm and desc succeed, so the message names tvContinue.
    missingId: {
      id = R.id.cvConfirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new RoadmapStationVideoBackDialogBinding((FrameLayout) rootView, cvConfirm, desc,
          tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
