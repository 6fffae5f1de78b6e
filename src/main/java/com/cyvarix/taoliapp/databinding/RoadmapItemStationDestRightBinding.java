/*
 * Binds the right-hand destination station row, a LinearLayout root with seven required children,
 * to typed public fields. Unlike the left-hand row it has no third step view, and box, start and
 * both step views are typed as AppCompatImageView while guide stays an ImageView. inflate passes
 * the inflated root to bind, which finds the children in field order. bind throws a
 * NullPointerException naming the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapItemStationDestRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView box;

  @NonNull
  public final TextView developing;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final AppCompatImageView start;

  @NonNull
  public final AppCompatImageView step1;

  @NonNull
  public final AppCompatImageView step2;

  @NonNull
  public final TextView unitInd;

  private RoadmapItemStationDestRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView box, @NonNull TextView developing, @NonNull ImageView guide,
      @NonNull AppCompatImageView start, @NonNull AppCompatImageView step1,
      @NonNull AppCompatImageView step2, @NonNull TextView unitInd) {
    this.rootView = rootView;
    this.box = box;
    this.developing = developing;
    this.guide = guide;
    this.start = start;
    this.step1 = step1;
    this.step2 = step2;
    this.unitInd = unitInd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapItemStationDestRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapItemStationDestRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. The addView below then
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_item_station_dest_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapItemStationDestRightBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it names the view that was not
    // found. A layout missing both guide and unitInd reports guide, since guide is searched first.
    missingId: {
      id = R.id.box;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not an AppCompatImageView fails with ClassCastException rather than yielding null.
      AppCompatImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.developing;
      TextView developing = ViewBindings.findChildViewById(rootView, id);
      if (developing == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      AppCompatImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.unitInd;
      TextView unitInd = ViewBindings.findChildViewById(rootView, id);
      if (unitInd == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the root itself must be a LinearLayout or the
      // cast throws.
      return new RoadmapItemStationDestRightBinding((LinearLayout) rootView, box, developing,
          guide, start, step1, step2, unitInd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
