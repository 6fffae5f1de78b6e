/*
 * Binds the views of course_region_lesson_detail_layout_progress inside a parent view that the
 * caller supplies. Unlike a binding that creates its own root, inflate adds the layout's views
 * directly into that parent and then binds the parent itself, so getRoot returns the caller's
 * view. bind finds, in a fixed order, four anchor views, a constraint Group, four state images and
 * a ProgressBar under the given root. It stops with an exception naming the first id it cannot
 * find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseRegionLessonDetailLayoutProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind; bind does not cast it,
   * so any container that holds the required children is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View progressAnchor1;

  @NonNull
  public final View progressAnchor2;

  @NonNull
  public final View progressAnchor3;

  @NonNull
  public final View progressAnchor4;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to the views it references.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ImageView progressState1;

  @NonNull
  public final ImageView progressState2;

  @NonNull
  public final ImageView progressState3;

  @NonNull
  public final ImageView progressState4;

  @NonNull
  public final ProgressBar progressTotal;

  private CourseRegionLessonDetailLayoutProgressBinding(@NonNull View rootView,
      @NonNull View progressAnchor1, @NonNull View progressAnchor2, @NonNull View progressAnchor3,
      @NonNull View progressAnchor4, @NonNull Group progressGroup,
      @NonNull ImageView progressState1, @NonNull ImageView progressState2,
      @NonNull ImageView progressState3, @NonNull ImageView progressState4,
      @NonNull ProgressBar progressTotal) {
    this.rootView = rootView;
    this.progressAnchor1 = progressAnchor1;
    this.progressAnchor2 = progressAnchor2;
    this.progressAnchor3 = progressAnchor3;
    this.progressAnchor4 = progressAnchor4;
    this.progressGroup = progressGroup;
    this.progressState1 = progressState1;
    this.progressState2 = progressState2;
    this.progressState3 = progressState3;
    this.progressState4 = progressState4;
    this.progressTotal = progressTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views are added into it and it becomes the binding's
   * root; there is no overload without a parent or with an attach flag.
   */
  @NonNull
  public static CourseRegionLessonDetailLayoutProgressBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // an immediate NullPointerException with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored and parent itself is bound, so the lookups in bind cover every child under parent,
    // including any views it held before this call.
    inflater.inflate(R.layout.course_region_lesson_detail_layout_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseRegionLessonDetailLayoutProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if the first three anchors resolve but
    // progressAnchor4 is missing, the break leaves id at R.id.progressAnchor4, and the message
    // names that id.
    missingId: {
      id = R.id.progressAnchor1;
      View progressAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor1 == null) {
        break missingId;
      }

      id = R.id.progressAnchor2;
      View progressAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor2 == null) {
        break missingId;
      }

      id = R.id.progressAnchor3;
      View progressAnchor3 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor3 == null) {
        break missingId;
      }

      id = R.id.progressAnchor4;
      View progressAnchor4 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnchor4 == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressState1;
      ImageView progressState1 = ViewBindings.findChildViewById(rootView, id);
      if (progressState1 == null) {
        break missingId;
      }

      id = R.id.progressState2;
      ImageView progressState2 = ViewBindings.findChildViewById(rootView, id);
      if (progressState2 == null) {
        break missingId;
      }

      id = R.id.progressState3;
      ImageView progressState3 = ViewBindings.findChildViewById(rootView, id);
      if (progressState3 == null) {
        break missingId;
      }

      id = R.id.progressState4;
      ImageView progressState4 = ViewBindings.findChildViewById(rootView, id);
      if (progressState4 == null) {
        break missingId;
      }

      id = R.id.progressTotal;
      ProgressBar progressTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressTotal == null) {
        break missingId;
      }

      // rootView is passed through without a cast, since the root field is a plain View.
      return new CourseRegionLessonDetailLayoutProgressBinding(rootView, progressAnchor1,
          progressAnchor2, progressAnchor3, progressAnchor4, progressGroup, progressState1,
          progressState2, progressState3, progressState4, progressTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
