/*
 * Holds the two TextViews of the roadmap_station_intro_list_expression layout, tvEnglish and
 * tvExpression, with a ConstraintLayout root. inflate inflates the layout, attaches it to the
 * parent only when asked, and hands the root to bind. bind looks up tvEnglish first and
 * tvExpression second, and builds the holder only if both exist; otherwise a NullPointerException
 * names the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationIntroListExpressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvExpression;

  private RoadmapStationIntroListExpressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEnglish, @NonNull TextView tvExpression) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvExpression = tvExpression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListExpressionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListExpressionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. parent is used only for
    // LayoutParams and for the optional addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListExpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If tvEnglish is missing, tvExpression is never looked up, and the error names tvEnglish even
    // when both are absent.
    missingId: {
      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvExpression;
      TextView tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RoadmapStationIntroListExpressionBinding((ConstraintLayout) rootView, tvEnglish,
          tvExpression);
    }
    // The numeric id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
