/*
 * Binds the views of the home_main_entrance_item_stroke_lesson layout to typed fields: a
 * ConstraintLayout root with a ShapeableImageView, an ImageView and two TextViews. Both inflate
 * overloads build the tree and pass it to bind. bind finds the four views by ID in a fixed order
 * and builds the object only when all are present. Any missing ID ends in an exception naming that
 * ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemStrokeLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the layout element with this ID must be that class or a
   * subclass. The generic lookup in bind returns whatever type the variable asks for, so a
   * mismatch would only surface as a ClassCastException at runtime.
   */
  @NonNull
  public final ShapeableImageView strokeLessonImg;

  @NonNull
  public final ImageView strokeLessonMatt;

  @NonNull
  public final TextView strokeLessonName;

  @NonNull
  public final TextView strokeLessonTag;

  private HomeMainEntranceItemStrokeLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView strokeLessonImg, @NonNull ImageView strokeLessonMatt,
      @NonNull TextView strokeLessonName, @NonNull TextView strokeLessonTag) {
    this.rootView = rootView;
    this.strokeLessonImg = strokeLessonImg;
    this.strokeLessonMatt = strokeLessonMatt;
    this.strokeLessonName = strokeLessonName;
    this.strokeLessonTag = strokeLessonTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemStrokeLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemStrokeLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the view is added to parent by hand. That
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_stroke_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemStrokeLessonBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves the failing ID behind. For
    // example, if only strokeLessonTag is absent, the first three lookups succeed, id ends as
    // R.id.strokeLessonTag, and that name is reported.
    missingId: {
      id = R.id.strokeLessonImg;
      ShapeableImageView strokeLessonImg = ViewBindings.findChildViewById(rootView, id);
      if (strokeLessonImg == null) {
        break missingId;
      }

      id = R.id.strokeLessonMatt;
      ImageView strokeLessonMatt = ViewBindings.findChildViewById(rootView, id);
      if (strokeLessonMatt == null) {
        break missingId;
      }

      id = R.id.strokeLessonName;
      TextView strokeLessonName = ViewBindings.findChildViewById(rootView, id);
      if (strokeLessonName == null) {
        break missingId;
      }

      id = R.id.strokeLessonTag;
      TextView strokeLessonTag = ViewBindings.findChildViewById(rootView, id);
      if (strokeLessonTag == null) {
        break missingId;
      }

      return new HomeMainEntranceItemStrokeLessonBinding((ConstraintLayout) rootView,
          strokeLessonImg, strokeLessonMatt, strokeLessonName, strokeLessonTag);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/strokeLessonTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
