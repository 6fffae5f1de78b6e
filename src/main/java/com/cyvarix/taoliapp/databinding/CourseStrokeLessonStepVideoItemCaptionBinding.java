/*
 * Binds the caption item layout, whose ConstraintLayout root must hold five required children,
 * including layout helpers as well as content views. Inflation always goes through bind, which
 * checks the ids in a fixed order and throws a NullPointerException naming the first one absent.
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

public final class CourseStrokeLessonStepVideoItemCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  /**
   * A ConstraintLayout Barrier is a helper positioned from the views it references; it still has
   * an id, and it must be present for bind to succeed.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView translatedText;

  private CourseStrokeLessonStepVideoItemCaptionBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseStrokeLessonStepVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoItemCaptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate never attaches and addView is called afterward, the same bind path runs for
    // attached and detached roots; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_video_item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoItemCaptionBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      // Typed as plain View, so any view with this id matches and no type check beyond View
      // applies.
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

      // Reaching this line means all five lookups succeeded; the root cast throws if the inflated
      // root is not a ConstraintLayout.
      return new CourseStrokeLessonStepVideoItemCaptionBinding((ConstraintLayout) rootView,
          bottomAnchor, capBarrier, chSegments, mask, translatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
