/*
 * Turns the splash layout into one object that holds typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine required child views
 * in a fixed order and hands them, with the ConstraintLayout root, to the private constructor. If
 * a view is absent, bind throws a NullPointerException that names the first missing id, so no
 * half-filled binding is ever returned.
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

/**
 * Each public field holds a non-null view found under the root. The root itself stays private and
 * is reached through getRoot.
 */
public final class CourseOralLessonDetailStepSplashFragmentBinding implements ViewBinding {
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

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private CourseOralLessonDetailStepSplashFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseOralLessonDetailStepSplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. Passing
    // false keeps inflate returning the layout's own root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_splash_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepSplashFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so after a break id still holds the view that was not
    // found. For example, if introBg is present but splashAction is not, the block exits with id
    // equal to R.id.splashAction.
    missingId: {
      id = R.id.introBg;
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

      // This line is reached only when all nine lookups succeed. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new CourseOralLessonDetailStepSplashFragmentBinding((ConstraintLayout) rootView, introBg,
          splashAction, splashBack, splashBoard, splashCover, splashDesc, splashIcon, splashIndex,
          splashName);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
