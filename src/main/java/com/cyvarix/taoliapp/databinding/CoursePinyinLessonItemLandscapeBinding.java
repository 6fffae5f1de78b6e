/*
 * Binds the course_pinyin_lesson_item_landscape layout, which has a cover image plus name and
 * studying texts under a ConstraintLayout root. The one-argument inflate builds a detached tree,
 * and the three-argument form can also attach it. Both end in bind, which finds the three children
 * or throws naming the first one that is missing.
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

public final class CoursePinyinLessonItemLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView studying;

  private CoursePinyinLessonItemLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull TextView name, @NonNull TextView studying) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
    this.studying = studying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only provides layout params here. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.course_pinyin_lesson_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinLessonItemLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as cover, then name, then studying. If cover is found but name is not, the
    // break leaves id equal to R.id.name, and that is the name reported.
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.studying;
      TextView studying = ViewBindings.findChildViewById(rootView, id);
      if (studying == null) {
        break missingId;
      }

      // This is reached only when all three children exist. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CoursePinyinLessonItemLandscapeBinding((ConstraintLayout) rootView, cover, name,
          studying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
