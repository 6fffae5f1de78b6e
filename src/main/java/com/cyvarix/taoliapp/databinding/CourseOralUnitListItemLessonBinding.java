/*
 * Holds typed references to the layout of one lesson entry, a ConstraintLayout root. Its children
 * are a cover image, views named lessonCoverBoard and lessonMask, free-tag, name and number texts,
 * a circular progress indicator and a ScaleRatingBar. inflate loads the layout and passes its root
 * to bind. bind checks all eight children in declaration order before building the holder, so a
 * holder returned from it never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class CourseOralUnitListItemLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView; its corner shape comes from the layout or a
   * ShapeAppearanceModel, not from this binding.
   */
  @NonNull
  public final ShapeableImageView lessonCover;

  @NonNull
  public final View lessonCoverBoard;

  @NonNull
  public final TextView lessonFreeTag;

  @NonNull
  public final View lessonMask;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonNum;

  /**
   * A Material CircularProgressIndicator; its progress values are set by the user of this binding.
   */
  @NonNull
  public final CircularProgressIndicator lessonProgress;

  /**
   * Typed as ScaleRatingBar, so the layout must declare that class or a subclass under this id, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar lessonResult;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private CourseOralUnitListItemLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView lessonCover, @NonNull View lessonCoverBoard,
      @NonNull TextView lessonFreeTag, @NonNull View lessonMask, @NonNull TextView lessonName,
      @NonNull TextView lessonNum, @NonNull CircularProgressIndicator lessonProgress,
      @NonNull ScaleRatingBar lessonResult) {
    this.rootView = rootView;
    this.lessonCover = lessonCover;
    this.lessonCoverBoard = lessonCoverBoard;
    this.lessonFreeTag = lessonFreeTag;
    this.lessonMask = lessonMask;
    this.lessonName = lessonName;
    this.lessonNum = lessonNum;
    this.lessonProgress = lessonProgress;
    this.lessonResult = lessonResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.course_oral_unit_list_item_lesson, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; null throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListItemLessonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the failed lookup. For example, if lessonCover through lessonName
    // are found but lessonNum is missing, the message names R.id.lessonNum.
    missingId: {
      id = R.id.lessonCover;
      // findChildViewById skips rootView and searches its descendants; the assignment casts to the
      // declared type, so a wrong view class throws ClassCastException.
      ShapeableImageView lessonCover = ViewBindings.findChildViewById(rootView, id);
      if (lessonCover == null) {
        break missingId;
      }

      id = R.id.lessonCoverBoard;
      View lessonCoverBoard = ViewBindings.findChildViewById(rootView, id);
      if (lessonCoverBoard == null) {
        break missingId;
      }

      id = R.id.lessonFreeTag;
      TextView lessonFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (lessonFreeTag == null) {
        break missingId;
      }

      id = R.id.lessonMask;
      View lessonMask = ViewBindings.findChildViewById(rootView, id);
      if (lessonMask == null) {
        break missingId;
      }

      id = R.id.lessonName;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lessonNum;
      TextView lessonNum = ViewBindings.findChildViewById(rootView, id);
      if (lessonNum == null) {
        break missingId;
      }

      id = R.id.lessonProgress;
      CircularProgressIndicator lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lessonResult;
      ScaleRatingBar lessonResult = ViewBindings.findChildViewById(rootView, id);
      if (lessonResult == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other root
      // type.
      return new CourseOralUnitListItemLessonBinding((ConstraintLayout) rootView, lessonCover,
          lessonCoverBoard, lessonFreeTag, lessonMask, lessonName, lessonNum, lessonProgress,
          lessonResult);
    }
    // Resolves the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which callers must catch to handle a layout missing a lesson
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
