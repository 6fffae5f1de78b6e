/*
 * Wraps the roadmap_station_intro_list_mock layout, whose root must be a LinearLayout, without
 * exposing any child views. inflate inflates the layout, attaches it only on request, and passes
 * the root to bind, which only checks for null and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationIntroListMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RoadmapStationIntroListMockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListMockBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, so this explicit check is the only
    // place a null argument is caught despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new RoadmapStationIntroListMockBinding((LinearLayout) rootView);
  }
}
