/*
 * Binds a discover course-column item: a LinearLayout root that also serves as columnContainer,
 * with an icon and a name inside it. inflate builds the tree and passes it to bind. bind takes the
 * container from the root, then finds the icon and the name by id, and throws with the first
 * absent id's name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class DiscoverItemCourseColumnContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under its own name; bind fills both from one
   * cast.
   */
  @NonNull
  public final LinearLayout columnContainer;

  @NonNull
  public final ShapeableImageView columnIcon;

  @NonNull
  public final TextView columnName;

  private DiscoverItemCourseColumnContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnContainer, @NonNull ShapeableImageView columnIcon,
      @NonNull TextView columnName) {
    this.rootView = rootView;
    this.columnContainer = columnContainer;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCourseColumnContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCourseColumnContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. With attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.discover_item_course_column_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCourseColumnContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for, because
      // findChildViewById searches only the root's children. A root that is not a LinearLayout
      // throws a ClassCastException here, before any lookup runs.
      LinearLayout columnContainer = (LinearLayout) rootView;

      id = R.id.columnIcon;
      ShapeableImageView columnIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.columnName;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      return new DiscoverItemCourseColumnContentBinding((LinearLayout) rootView, columnContainer,
          columnIcon, columnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
