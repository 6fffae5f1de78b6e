/*
 * Binds the course_region_unit_list_item_lesson layout, a ConstraintLayout root holding six child
 * views: a ShapeableImageView, three TextViews, a LinearProgressIndicator and a ScaleRatingBar.
 * inflate builds the view tree and calls bind. bind can also be called on an existing root; it
 * checks the views in declaration order and builds the binding only when all six are present, so
 * no field is ever null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class CourseRegionUnitListItemLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ScaleRatingBar rateBar;

  private CourseRegionUnitListItemLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull TextView freeTag, @NonNull TextView index,
      @NonNull TextView name, @NonNull LinearProgressIndicator progress,
      @NonNull ScaleRatingBar rateBar) {
    this.rootView = rootView;
    this.cover = cover;
    this.freeTag = freeTag;
    this.index = index;
    this.name = name;
    this.progress = progress;
    this.rateBar = rateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact root given to bind; no other view is created or cached.
    return rootView;
  }

  @NonNull
  public static CourseRegionUnitListItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionUnitListItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the item root; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_region_unit_list_item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionUnitListItemLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in this order. If cover and freeTag are found but index is not, id
      // stays R.id.index, and name, progress and rateBar are never searched for.
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rateBar;
      ScaleRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the cast throws ClassCastException when the root
      // is not a ConstraintLayout.
      return new CourseRegionUnitListItemLessonBinding((ConstraintLayout) rootView, cover, freeTag,
          index, name, progress, rateBar);
    }
    // Reached only by a break from the labelled block, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
