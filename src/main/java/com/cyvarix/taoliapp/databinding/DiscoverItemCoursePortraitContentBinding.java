/*
 * Holds the views of the discover_item_course_portrait_content layout: count, cover and title are
 * found as children, while the root itself is exposed as courseContainer. Both inflate overloads
 * end in bind, which checks each required child in turn and either builds the holder or throws
 * naming the first id it could not find.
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
import com.cyvarix.taoliapp.R;

public final class DiscoverItemCoursePortraitContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Same object as rootView, because bind assigns the cast root to both instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView title;

  private DiscoverItemCoursePortraitContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull ConstraintLayout courseContainer,
      @NonNull ShapeableImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.courseContainer = courseContainer;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCoursePortraitContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCoursePortraitContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done below, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_item_course_portrait_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCoursePortraitContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so breaking out leaves it on the first missing view;
    // if cover is absent, the message names R.id.cover and title is never searched.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // no lookup is made, so this view is never reported missing.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiscoverItemCoursePortraitContentBinding((ConstraintLayout) rootView, count,
          courseContainer, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
