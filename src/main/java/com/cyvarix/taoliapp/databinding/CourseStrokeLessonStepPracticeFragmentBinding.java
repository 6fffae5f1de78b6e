/*
 * Binds the four child views of the course_stroke_lesson_step_practice_fragment layout to typed
 * final fields. Either inflate overload inflates the layout and hands its root to bind, which
 * looks up each view by id in order, throws on the first one missing, and otherwise builds the
 * binding with the root cast to ConstraintLayout.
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

public final class CourseStrokeLessonStepPracticeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mockNextAction;

  @NonNull
  public final ImageView practiceBack;

  /**
   * Bound as a FrameLayout, so bind fails with ClassCastException if the layout declares another
   * view class under this id.
   */
  @NonNull
  public final FrameLayout practiceContainer;

  @NonNull
  public final TextView practiceMenu;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed; bind must
   * pass arguments in this order.
   */
  private CourseStrokeLessonStepPracticeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mockNextAction, @NonNull ImageView practiceBack,
      @NonNull FrameLayout practiceContainer, @NonNull TextView practiceMenu) {
    this.rootView = rootView;
    this.mockNextAction = mockNextAction;
    this.practiceBack = practiceBack;
    this.practiceContainer = practiceContainer;
    this.practiceMenu = practiceMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeLessonStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepPracticeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attach stays false so the inflater returns the layout
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_practice_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepPracticeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only on a failed
    // lookup, with id holding that view's id.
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

      // Reached only when all four views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new CourseStrokeLessonStepPracticeFragmentBinding((ConstraintLayout) rootView,
          mockNextAction, practiceBack, practiceContainer, practiceMenu);
    }
    // Converts the failing id to its resource name so the exception message identifies the view,
    // e.g. practiceMenu instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
