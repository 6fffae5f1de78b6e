/*
 * Binds the left-hand destination station row, a LinearLayout root with six image views and two
 * text views, to typed public fields. inflate builds the tree and hands its root to bind, which
 * looks up the eight children in field order among the root's descendants. The binding is created
 * only when all eight are found; otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapItemStationDestLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView box;

  @NonNull
  public final TextView developing;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final TextView unitInd;

  private RoadmapItemStationDestLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView box,
      @NonNull TextView developing, @NonNull ImageView guide, @NonNull ImageView start,
      @NonNull ImageView step1, @NonNull ImageView step2, @NonNull ImageView step3,
      @NonNull TextView unitInd) {
    this.rootView = rootView;
    this.box = box;
    this.developing = developing;
    this.guide = guide;
    this.start = start;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.unitInd = unitInd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapItemStationDestLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapItemStationDestLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's LinearLayout root instead of
    // parent. Attaching, when asked, is done by the addView below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.roadmap_item_station_dest_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapItemStationDestLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's id. For example, if step2 is
    // absent, box through step1 are found first, the message names step2, and step3 and unitInd
    // are never searched.
    missingId: {
      id = R.id.box;
      ImageView box = ViewBindings.findChildViewById(rootView, id);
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
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.unitInd;
      TextView unitInd = ViewBindings.findChildViewById(rootView, id);
      if (unitInd == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RoadmapItemStationDestLeftBinding((LinearLayout) rootView, box, developing, guide,
          start, step1, step2, step3, unitInd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
