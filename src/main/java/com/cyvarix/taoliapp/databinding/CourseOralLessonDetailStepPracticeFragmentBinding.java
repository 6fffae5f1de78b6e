/*
 * Holds direct references to the five required views of the layout
 * R.layout.course_oral_lesson_detail_step_practice_fragment. Either inflate overload builds that
 * view tree and passes its root to bind. bind checks each id in turn and throws, naming the first
 * absent view; otherwise it passes all the views to the private constructor. Each reference is
 * final and fixed to that one tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseOralLessonDetailStepPracticeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mockNextAction;

  @NonNull
  public final ImageView practiceBack;

  @NonNull
  public final FrameLayout practiceContainer;

  @NonNull
  public final TextView practiceMenu;

  @NonNull
  public final TextView practiceTitle;

  /**
   * Three parameters are TextViews, so their order must match the call in bind. A swapped pair
   * still compiles but binds the wrong view to a field.
   */
  private CourseOralLessonDetailStepPracticeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mockNextAction, @NonNull ImageView practiceBack,
      @NonNull FrameLayout practiceContainer, @NonNull TextView practiceMenu,
      @NonNull TextView practiceTitle) {
    this.rootView = rootView;
    this.mockNextAction = mockNextAction;
    this.practiceBack = practiceBack;
    this.practiceContainer = practiceContainer;
    this.practiceMenu = practiceMenu;
    this.practiceTitle = practiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralLessonDetailStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for LayoutParams. Attaching happens here with addView
   * so that bind gets the layout root, and attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static CourseOralLessonDetailStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_practice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepPracticeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw below with id still set to the failing lookup.
    // mockNextAction is checked first, so it is the one reported when several views are absent.
    missingId: {
      id = R.id.mockNextAction;
      TextView mockNextAction = ViewBindings.findChildViewById(rootView, id);
      if (mockNextAction == null) {
        break missingId;
      }

      id = R.id.practiceBack;
      ImageView practiceBack = ViewBindings.findChildViewById(rootView, id);
      if (practiceBack == null) {
        break missingId;
      }

      id = R.id.practiceContainer;
      FrameLayout practiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceContainer == null) {
        break missingId;
      }

      id = R.id.practiceMenu;
      TextView practiceMenu = ViewBindings.findChildViewById(rootView, id);
      if (practiceMenu == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new CourseOralLessonDetailStepPracticeFragmentBinding((ConstraintLayout) rootView,
          mockNextAction, practiceBack, practiceContainer, practiceMenu, practiceTitle);
    }
    // The message carries the full resource name of the absent view. Nothing is constructed before
    // the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
