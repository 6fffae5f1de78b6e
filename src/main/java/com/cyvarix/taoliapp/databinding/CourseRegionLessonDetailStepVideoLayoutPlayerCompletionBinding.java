/*
 * Binds the two TextView children of the
 * course_region_lesson_detail_step_video_layout_player_completion layout. inflate passes the
 * inflated root to bind. bind looks up againAction, then nextAction, and builds the binding only
 * if both exist.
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

public final class CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againAction;

  @NonNull
  public final TextView nextAction;

  /**
   * Private, so every instance comes from bind and both fields are non-null. The two TextView
   * parameters must keep their order, because swapping them would still compile.
   */
  private CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView againAction, @NonNull TextView nextAction) {
    this.rootView = rootView;
    this.againAction = againAction;
    this.nextAction = nextAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_video_layout_player_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If againAction is missing, the break leaves id set to its id, so nextAction is never looked
    // up and only againAction is reported.
    missingId: {
      id = R.id.againAction;
      TextView againAction = ViewBindings.findChildViewById(rootView, id);
      if (againAction == null) {
        break missingId;
      }

      id = R.id.nextAction;
      TextView nextAction = ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      // Both lookups succeeded here. rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CourseRegionLessonDetailStepVideoLayoutPlayerCompletionBinding((ConstraintLayout) rootView,
          againAction, nextAction);
    }
    // The message names the id that failed, for example one ending in id/nextAction when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
