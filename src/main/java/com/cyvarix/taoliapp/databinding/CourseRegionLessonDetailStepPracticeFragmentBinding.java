/*
 * Gives callers typed references to the five views of the
 * course_region_lesson_detail_step_practice_fragment layout. inflate builds the layout and passes
 * its root to bind. bind finds each view by id and hands them to the private constructor, which
 * only stores them in final fields.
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

public final class CourseRegionLessonDetailStepPracticeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mockNextAction;

  @NonNull
  public final ImageView practiceBack;

  /**
   * A FrameLayout held as a general container inside the practice layout.
   */
  @NonNull
  public final FrameLayout practiceContainer;

  @NonNull
  public final TextView practiceMenu;

  @NonNull
  public final TextView practiceTitle;

  private CourseRegionLessonDetailStepPracticeFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseRegionLessonDetailStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_practice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in field order. The first one not found skips the return and reaches the
   * throw with id still set to it, so the message names the first missing view.
   */
  @NonNull
  public static CourseRegionLessonDetailStepPracticeFragmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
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

      // The cast requires rootView to be the layout's root ConstraintLayout; any other view type
      // throws a ClassCastException.
      return new CourseRegionLessonDetailStepPracticeFragmentBinding((ConstraintLayout) rootView,
          mockNextAction, practiceBack, practiceContainer, practiceMenu, practiceTitle);
    }
    // getResourceName turns the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
