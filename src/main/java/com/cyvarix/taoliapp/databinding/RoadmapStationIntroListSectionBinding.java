/*
 * Wraps the roadmap_station_intro_list_section layout, whose root is itself a TextView. bind does
 * no child lookup: it checks the root for null, casts it, and stores that same view both as the
 * root and as tvSection.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationIntroListSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSection;

  private RoadmapStationIntroListSectionBinding(@NonNull TextView rootView,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout consists of this one view, so tvSection and getRoot return the same object, and
    // setting text on either affects both.
    TextView tvSection = (TextView) rootView;

    // A root that is not a TextView fails with ClassCastException at the cast above, before this
    // line is reached.
    return new RoadmapStationIntroListSectionBinding((TextView) rootView, tvSection);
  }
}
