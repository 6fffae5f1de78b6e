/*
 * Binds a discover landscape course item: a ConstraintLayout root that also serves as
 * courseContainer, holding a cover image and a title. inflate builds the tree and passes it to
 * bind. bind takes the container from the root and finds the cover and the title by id, throwing
 * with the first absent id's name.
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

public final class DiscoverItemCourseLandscapeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView title;

  private DiscoverItemCourseLandscapeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContainer, @NonNull ShapeableImageView cover,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static DiscoverItemCourseLandscapeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCourseLandscapeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.discover_item_course_landscape_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCourseLandscapeContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The container is the root, so it is cast instead of looked up, because findChildViewById
      // searches only the root's children. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before the missing-view check.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // This lookup is reached only if cover was found. If title is absent, id stays R.id.title
      // and the message names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiscoverItemCourseLandscapeContentBinding((ConstraintLayout) rootView,
          courseContainer, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
