/*
 * Binds the station header layout, a FrameLayout root holding the roadmap icon. inflate produces
 * the root and passes it to bind, which finds roadmapIcon among the root's descendants and throws
 * a NullPointerException naming its id if absent. The root is exposed twice, through getRoot and
 * as roadmapIconContainer.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapItemStationHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView roadmapIcon;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout roadmapIconContainer;

  private RoadmapItemStationHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView roadmapIcon, @NonNull FrameLayout roadmapIconContainer) {
    this.rootView = rootView;
    this.roadmapIcon = roadmapIcon;
    this.roadmapIconContainer = roadmapIconContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapItemStationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapItemStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.roadmap_item_station_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapItemStationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roadmapIcon;
      ImageView roadmapIcon = ViewBindings.findChildViewById(rootView, id);
      if (roadmapIcon == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the container is taken from the cast root; a
      // root of any other type throws ClassCastException.
      FrameLayout roadmapIconContainer = (FrameLayout) rootView;

      return new RoadmapItemStationHeaderBinding((FrameLayout) rootView, roadmapIcon,
          roadmapIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
