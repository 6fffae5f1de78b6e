/*
 * Holds the views of the course_pinyin_lesson_header layout as final typed fields under a
 * ConstraintLayout root. These are three avatar images, a cover image, a name text, two count
 * texts and a plain View named bound. A holder is always built through bind, either after inflate
 * or on an existing root, because the constructor is private. bind looks up all eight children and
 * throws if any is absent, so no field of a returned holder is null.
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
import com.cyvarix.taoliapp.R;

public final class CoursePinyinLessonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final View bound;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView lessonCount;

  @NonNull
  public final TextView name;

  private CoursePinyinLessonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull View bound,
      @NonNull TextView completedCount, @NonNull ShapeableImageView cover,
      @NonNull TextView lessonCount, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.bound = bound;
    this.completedCount = completedCount;
    this.cover = cover;
    this.lessonCount = lessonCount;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params but the root
    // joins it only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.course_pinyin_lesson_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinLessonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order: avatar1, avatar2, avatar3, bound, completedCount,
    // cover, lessonCount, name. The first null breaks out with id still set to that view's id. For
    // example, if the avatars and bound exist but completedCount does not, the message names
    // completedCount and the last three are never searched.
    missingId: {
      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.bound;
      View bound = ViewBindings.findChildViewById(rootView, id);
      if (bound == null) {
        break missingId;
      }

      id = R.id.completedCount;
      TextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.lessonCount;
      TextView lessonCount = ViewBindings.findChildViewById(rootView, id);
      if (lessonCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast expects the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new CoursePinyinLessonHeaderBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, bound, completedCount, cover, lessonCount, name);
    }
    // The root's resources resolve the numeric id to its full resource name, which makes the
    // NullPointerException text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
