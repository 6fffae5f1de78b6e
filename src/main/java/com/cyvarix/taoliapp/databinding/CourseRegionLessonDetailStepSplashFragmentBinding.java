/*
 * Inflates or wraps a lesson-step layout and exposes its nine child views as typed final fields
 * next to the ConstraintLayout root. Both inflate overloads end in bind, which looks up each view
 * by id in a fixed order and calls the private constructor only when every lookup succeeded. The
 * first missing view ends the lookup and is reported by resource name in a NullPointerException,
 * and the fields are never reassigned after construction.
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
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class CourseRegionLessonDetailStepSplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView introBg;

  @NonNull
  public final TextView splashAction;

  @NonNull
  public final ImageView splashBack;

  @NonNull
  public final RoundFrameLayout splashBoard;

  @NonNull
  public final ShapeableImageView splashCover;

  @NonNull
  public final TextView splashDesc;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final TextView splashIndex;

  @NonNull
  public final TextView splashName;

  private CourseRegionLessonDetailStepSplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introBg, @NonNull TextView splashAction, @NonNull ImageView splashBack,
      @NonNull RoundFrameLayout splashBoard, @NonNull ShapeableImageView splashCover,
      @NonNull TextView splashDesc, @NonNull ImageView splashIcon, @NonNull TextView splashIndex,
      @NonNull TextView splashName) {
    this.rootView = rootView;
    this.introBg = introBg;
    this.splashAction = splashAction;
    this.splashBack = splashBack;
    this.splashBoard = splashBoard;
    this.splashCover = splashCover;
    this.splashDesc = splashDesc;
    this.splashIcon = splashIcon;
    this.splashIndex = splashIndex;
    this.splashName = splashName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionLessonDetailStepSplashFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and leaves it detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepSplashFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching happens separately below; when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepSplashFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.introBg;
      // Lookups stop at the first null, so only the first absent view is reported: if splashCover
      // were missing, the four earlier lookups succeed, id is left as R.id.splashCover and the
      // later ones never run.
      ImageView introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      id = R.id.splashAction;
      TextView splashAction = ViewBindings.findChildViewById(rootView, id);
      if (splashAction == null) {
        break missingId;
      }

      id = R.id.splashBack;
      ImageView splashBack = ViewBindings.findChildViewById(rootView, id);
      if (splashBack == null) {
        break missingId;
      }

      id = R.id.splashBoard;
      RoundFrameLayout splashBoard = ViewBindings.findChildViewById(rootView, id);
      if (splashBoard == null) {
        break missingId;
      }

      id = R.id.splashCover;
      ShapeableImageView splashCover = ViewBindings.findChildViewById(rootView, id);
      if (splashCover == null) {
        break missingId;
      }

      id = R.id.splashDesc;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      id = R.id.splashIcon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.splashIndex;
      TextView splashIndex = ViewBindings.findChildViewById(rootView, id);
      if (splashIndex == null) {
        break missingId;
      }

      id = R.id.splashName;
      TextView splashName = ViewBindings.findChildViewById(rootView, id);
      if (splashName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all nine children were found.
      return new CourseRegionLessonDetailStepSplashFragmentBinding((ConstraintLayout) rootView,
          introBg, splashAction, splashBack, splashBoard, splashCover, splashDesc, splashIcon,
          splashIndex, splashName);
    }
    // This line is reached only through a break, with id naming the missing view; getResourceName
    // gives the package:type/entry form, for example <package>:id/splashCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
