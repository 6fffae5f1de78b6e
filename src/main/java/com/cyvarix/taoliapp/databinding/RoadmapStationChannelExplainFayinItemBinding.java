/*
 * Wraps the roadmap_station_channel_explain_fayin_item layout, whose root is a single TextView, so
 * the binding holds only that root and returns it from getRoot. Both inflate methods end in bind,
 * which looks up no children.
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

public final class RoadmapStationChannelExplainFayinItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RoadmapStationChannelExplainFayinItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelExplainFayinItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelExplainFayinItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies LayoutParams; attaching, which needs a
    // non-null parent, happens below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_explain_fayin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelExplainFayinItemBinding bind(@NonNull View rootView) {
    // Fails with a message naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new RoadmapStationChannelExplainFayinItemBinding((TextView) rootView);
  }
}
