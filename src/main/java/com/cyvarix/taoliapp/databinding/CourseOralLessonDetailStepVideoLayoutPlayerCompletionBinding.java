/*
 * Binds the player-completion layout, a ConstraintLayout with two text views, againAction and
 * nextAction. inflate creates the layout and passes it to bind, which finds both views by id and
 * either returns a complete binding or throws a NullPointerException naming the first one missing.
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

public final class CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againAction;

  @NonNull
  public final TextView nextAction;

  private CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView againAction,
      @NonNull TextView nextAction) {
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
  public static CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the root returned is the layout's own view. The
    // parent, when given, only supplies LayoutParams, and attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_video_layout_player_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // againAction is looked up first. If both views are missing, the error names againAction,
      // because the break skips the search for nextAction.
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

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new CourseOralLessonDetailStepVideoLayoutPlayerCompletionBinding((ConstraintLayout) rootView,
          againAction, nextAction);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
