/*
 * Connects the course_pinyin_lesson_list_activity layout to a holder under a ConstraintLayout
 * root. The holder has a background ImageView, a RecyclerView for lessons and a StatefulView from
 * the app's widget package. inflate builds the tree and passes it to bind, which looks up the
 * three children in order and returns the holder or throws naming the first one that is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

public final class CoursePinyinLessonListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final RecyclerView lessons;

  /**
   * The field is typed as the app's StatefulView, so the view found under this id must be of that
   * class. Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final StatefulView statefulView;

  private CoursePinyinLessonListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCover, @NonNull RecyclerView lessons,
      @NonNull StatefulView statefulView) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.lessons = lessons;
    this.statefulView = statefulView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it provides layout params only. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.course_pinyin_lesson_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinLessonListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bgCover, lessons, statefulView. For example, a layout lacking lessons
    // breaks out with id equal to R.id.lessons, so the message names it and statefulView is not
    // searched.
    missingId: {
      id = R.id.bgCover;
      ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.lessons;
      RecyclerView lessons = ViewBindings.findChildViewById(rootView, id);
      if (lessons == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      return new CoursePinyinLessonListActivityBinding((ConstraintLayout) rootView, bgCover,
          lessons, statefulView);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
