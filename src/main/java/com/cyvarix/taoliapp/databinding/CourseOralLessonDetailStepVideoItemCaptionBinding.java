/*
 * Binds the caption item layout to typed references for five required views: an anchor view, a
 * constraint Barrier, a FlowLayout, a mask view and a TextView. The inflate overloads create the
 * tree and pass its root to bind. bind resolves each view in order and builds the binding only
 * when all five are present; otherwise it throws a NullPointerException naming the first missing
 * id.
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

/**
 * The fields are final and set once by the constructor. getRoot returns the ConstraintLayout root.
 */
public final class CourseOralLessonDetailStepVideoItemCaptionBinding implements ViewBinding {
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

  /**
   * The constructor is private, so bind is the only way in, and it has already confirmed every
   * view is non-null.
   */
  private CourseOralLessonDetailStepVideoItemCaptionBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseOralLessonDetailStepVideoItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params. Passing false keeps the returned view as the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_video_item_caption, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoItemCaptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so a break leaves it on the view that failed. If
    // chSegments is absent, id is R.id.chSegments on exit, even though bottomAnchor and capBarrier
    // were found.
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.chSegments;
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

      // This line is reached only when all five views exist. The cast requires the layout root to
      // be a ConstraintLayout.
      return new CourseOralLessonDetailStepVideoItemCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, chSegments, mask, translatedText);
    }
    // The missing view's resource name is used in the message instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
