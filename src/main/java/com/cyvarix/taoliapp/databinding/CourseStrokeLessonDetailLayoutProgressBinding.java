/*
 * Binds the course_stroke_lesson_detail_layout_progress layout, which is inflated straight into a
 * parent the caller supplies rather than into a root of its own. The holder's root is therefore
 * that parent. bind searches the parent for ten required children: four plain anchor views, a
 * ConstraintLayout Group, four state ImageViews and a ProgressBar named progressTotal. Lookups run
 * in field order and stop at the first miss, and the missing view's resource name goes into the
 * thrown exception. When every lookup succeeds, each view is stored in a final public field.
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

public final class CourseStrokeLessonDetailLayoutProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a view the
   * layout creates.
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
   * A constraint-layout Group, which applies visibility and elevation changes to every view it
   * references.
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

  private CourseStrokeLessonDetailLayoutProgressBinding(@NonNull View rootView,
      @NonNull View progressAnchor1, @NonNull View progressAnchor2,
      @NonNull View progressAnchor3, @NonNull View progressAnchor4,
      @NonNull Group progressGroup, @NonNull ImageView progressState1,
      @NonNull ImageView progressState2, @NonNull ImageView progressState3,
      @NonNull ImageView progressState4, @NonNull ProgressBar progressTotal) {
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
   * There is no overload without a parent here, because the views must be attached to a parent for
   * bind to find them.
   */
  @NonNull
  public static CourseStrokeLessonDetailLayoutProgressBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so it is rejected before inflation, with
    // the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then receives parent
    // itself, so the lookups below search among the parent's children.
    inflater.inflate(R.layout.course_stroke_lesson_detail_layout_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseStrokeLessonDetailLayoutProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name after the block.
    int id;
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

      // The root is kept as given, with no cast, so any View type works as long as all ten IDs are
      // found under it.
      return new CourseStrokeLessonDetailLayoutProgressBinding(rootView, progressAnchor1,
          progressAnchor2, progressAnchor3, progressAnchor4, progressGroup, progressState1,
          progressState2, progressState3, progressState4, progressTotal);
    }
    // For example, if progressState3 is absent, the first seven lookups pass, id stays at
    // R.id.progressState3, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
