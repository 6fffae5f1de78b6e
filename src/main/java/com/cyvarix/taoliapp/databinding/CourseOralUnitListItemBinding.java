/*
 * Holds typed references to the views of one row in the oral unit list. The root is a
 * ConstraintLayout that contains a second ConstraintLayout named unit, a nested RecyclerView named
 * lessons, two progress views and a Group named expandedGroup. inflate loads the layout and passes
 * its root to bind. bind resolves all fourteen children in a fixed order and returns a complete
 * holder or throws for the first one absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class CourseOralUnitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View descMask;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references together,
   * so one call toggles that whole set.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView index;

  /**
   * A RecyclerView nested inside this row; each binding, and so each inflated row, holds its own
   * instance.
   */
  @NonNull
  public final RecyclerView lessons;

  @NonNull
  public final ImageView lockState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final ImageView progressCountIcon;

  /**
   * A Material LinearProgressIndicator; its value and range are set by whoever uses this binding,
   * not here.
   */
  @NonNull
  public final LinearProgressIndicator timesProgress;

  /**
   * A ConstraintLayout child distinct from the root; both share the type, so getRoot() and unit
   * refer to different views.
   */
  @NonNull
  public final ConstraintLayout unit;

  private CourseOralUnitListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull TextView desc, @NonNull View descMask,
      @NonNull View divider, @NonNull Group expandedGroup, @NonNull TextView go,
      @NonNull TextView index, @NonNull RecyclerView lessons, @NonNull ImageView lockState,
      @NonNull TextView name, @NonNull TextView progressCount,
      @NonNull ImageView progressCountIcon, @NonNull LinearProgressIndicator timesProgress,
      @NonNull ConstraintLayout unit) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.descMask = descMask;
    this.divider = divider;
    this.expandedGroup = expandedGroup;
    this.go = go;
    this.index = index;
    this.lessons = lessons;
    this.lockState = lockState;
    this.name = name;
    this.progressCount = progressCount;
    this.progressCountIcon = progressCountIcon;
    this.timesProgress = timesProgress;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.course_oral_unit_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the failed lookup. For example, if cover and desc are found but
    // descMask is missing, the exception names R.id.descMask even if later ids are also absent.
    missingId: {
      id = R.id.cover;
      // findChildViewById searches only descendants of rootView. The declared type is enforced by
      // the cast on assignment, so a view of the wrong class throws ClassCastException.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descMask;
      View descMask = ViewBindings.findChildViewById(rootView, id);
      if (descMask == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.lessons;
      RecyclerView lessons = ViewBindings.findChildViewById(rootView, id);
      if (lessons == null) {
        break missingId;
      }

      id = R.id.lockState;
      ImageView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressCount;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.progressCountIcon;
      ImageView progressCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressCountIcon == null) {
        break missingId;
      }

      id = R.id.timesProgress;
      LinearProgressIndicator timesProgress = ViewBindings.findChildViewById(rootView, id);
      if (timesProgress == null) {
        break missingId;
      }

      id = R.id.unit;
      // Searched among descendants only, so this can never resolve to the root view, even if the
      // root carried the same id.
      ConstraintLayout unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new CourseOralUnitListItemBinding((ConstraintLayout) rootView, cover, desc, descMask,
          divider, expandedGroup, go, index, lessons, lockState, name, progressCount,
          progressCountIcon, timesProgress, unit);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException for a layout missing any required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
