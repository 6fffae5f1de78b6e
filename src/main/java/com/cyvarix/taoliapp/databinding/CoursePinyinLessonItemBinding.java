/*
 * Gives typed access to the course_pinyin_lesson_item layout under a ConstraintLayout root. Its
 * views are a name text, a duration text with its icon, a completed icon, a studying text, a
 * divider and a Barrier. inflate creates the tree and hands it to bind. bind finds each of the
 * seven children in turn, stops at the first missing one, and calls the private constructor only
 * when all are present.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CoursePinyinLessonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final TextView name;

  /**
   * A Barrier is a ConstraintLayout helper that lines up against the edge of the views it
   * references. bind still requires it to exist by id like any other child.
   */
  @NonNull
  public final Barrier stateBarrier;

  @NonNull
  public final TextView studying;

  private CoursePinyinLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completed, @NonNull View divider, @NonNull TextView duration,
      @NonNull ImageView durationIcon, @NonNull TextView name, @NonNull Barrier stateBarrier,
      @NonNull TextView studying) {
    this.rootView = rootView;
    this.completed = completed;
    this.divider = divider;
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.name = name;
    this.stateBarrier = stateBarrier;
    this.studying = studying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params while attaching
    // depends only on attachToParent. When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.course_pinyin_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinLessonItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is completed, divider, duration, durationIcon, name, stateBarrier,
    // studying. For example, if only stateBarrier is absent, the break happens with id equal to
    // R.id.stateBarrier, the exception names it, and studying is never looked up.
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stateBarrier;
      Barrier stateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stateBarrier == null) {
        break missingId;
      }

      id = R.id.studying;
      TextView studying = ViewBindings.findChildViewById(rootView, id);
      if (studying == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CoursePinyinLessonItemBinding((ConstraintLayout) rootView, completed, divider,
          duration, durationIcon, name, stateBarrier, studying);
    }
    // id holds the view that failed, and getResourceName turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
