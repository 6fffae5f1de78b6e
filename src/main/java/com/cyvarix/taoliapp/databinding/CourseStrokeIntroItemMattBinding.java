/*
 * Wraps the inflated course_stroke_intro_item_matt layout in a typed holder that exposes its
 * ConstraintLayout root, the freeTag text, the strokeImg shaped image and the strokeMatt image.
 * Both inflate overloads end in bind. bind looks up each child by ID in a fixed order and either
 * builds the holder or throws, naming the first ID it could not find. The private constructor is
 * reached only through bind.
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

public final class CourseStrokeIntroItemMattBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final ShapeableImageView strokeImg;

  @NonNull
  public final ImageView strokeMatt;

  private CourseStrokeIntroItemMattBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeTag, @NonNull ShapeableImageView strokeImg,
      @NonNull ImageView strokeMatt) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.strokeImg = strokeImg;
    this.strokeMatt = strokeMatt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeIntroItemMattBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeIntroItemMattBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_stroke_intro_item_matt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeIntroItemMattBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name after the block.
    int id;
    // A break from any failed lookup skips the return and lands on the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.strokeImg;
      ShapeableImageView strokeImg = ViewBindings.findChildViewById(rootView, id);
      if (strokeImg == null) {
        break missingId;
      }

      id = R.id.strokeMatt;
      ImageView strokeMatt = ViewBindings.findChildViewById(rootView, id);
      if (strokeMatt == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose top element is not a
      // ConstraintLayout throws ClassCastException here.
      return new CourseStrokeIntroItemMattBinding((ConstraintLayout) rootView, freeTag, strokeImg,
          strokeMatt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
