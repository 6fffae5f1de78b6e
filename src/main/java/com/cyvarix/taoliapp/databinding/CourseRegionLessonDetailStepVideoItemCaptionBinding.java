/*
 * Inflates or wraps an item layout and exposes five views as typed final fields next to the
 * ConstraintLayout root: an anchor view, a constraint Barrier, a FlowLayout, a mask view and a
 * TextView. The inflate overloads hand the root to bind, which looks each id up in order and
 * builds the binding only when all five exist. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class CourseRegionLessonDetailStepVideoItemCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView translatedText;

  private CourseRegionLessonDetailStepVideoItemCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull Barrier capBarrier, @NonNull FlowLayout chSegments,
      @NonNull View mask, @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.capBarrier = capBarrier;
    this.chSegments = chSegments;
    this.mask = mask;
    this.translatedText = translatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_video_item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoItemCaptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      // A Barrier is a ConstraintLayout helper view that draws nothing, yet it is looked up and
      // required like the other children.
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.chSegments;
      // The view at this id must be the org.apmem FlowLayout type or a subclass, or the assignment
      // fails with ClassCastException.
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new CourseRegionLessonDetailStepVideoItemCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, chSegments, mask, translatedText);
    }
    // Only the first missing id reaches this line: if mask were absent, bottomAnchor, capBarrier
    // and chSegments are found, and the message ends with <package>:id/mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
