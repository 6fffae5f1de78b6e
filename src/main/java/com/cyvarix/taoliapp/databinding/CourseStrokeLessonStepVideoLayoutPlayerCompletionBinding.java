/*
 * Binds the player completion layout, whose ConstraintLayout root carries two required controls,
 * an image view and a text view. Both inflate overloads delegate to bind, which resolves the two
 * ids in order and fails with a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView againAction;

  @NonNull
  public final TextView nextAction;

  private CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView againAction,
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
  public static CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment is done by addView, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_video_layout_player_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding bind(
      @NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    missingId: {
      id = R.id.againAction;
      ImageView againAction = ViewBindings.findChildViewById(rootView, id);
      if (againAction == null) {
        break missingId;
      }

      // Only checked after againAction is found, so if both ids are absent the error names
      // againAction.
      id = R.id.nextAction;
      TextView nextAction = ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      return new CourseStrokeLessonStepVideoLayoutPlayerCompletionBinding(
          (ConstraintLayout) rootView, againAction, nextAction);
    }
    // Resolves the failing id to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
