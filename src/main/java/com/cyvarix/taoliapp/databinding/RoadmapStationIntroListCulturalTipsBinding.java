/*
 * Holds the one TextView of the roadmap_station_intro_list_cultural_tips layout together with its
 * root, which must be a RoundFrameLayout. inflate inflates the layout, attaches it only when
 * asked, and passes the root to bind. bind finds tvCulturalTips below the root and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class RoadmapStationIntroListCulturalTipsBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type; a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView tvCulturalTips;

  private RoadmapStationIntroListCulturalTipsBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView tvCulturalTips) {
    this.rootView = rootView;
    this.tvCulturalTips = tvCulturalTips;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListCulturalTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListCulturalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the root, not the parent. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_cultural_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListCulturalTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the only id the error message can ever name is tvCulturalTips.
      id = R.id.tvCulturalTips;
      TextView tvCulturalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCulturalTips == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the root cast here is what rejects a
      // non-RoundFrameLayout root.
      return new RoadmapStationIntroListCulturalTipsBinding((RoundFrameLayout) rootView,
          tvCulturalTips);
    }
    // Builds the message from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
