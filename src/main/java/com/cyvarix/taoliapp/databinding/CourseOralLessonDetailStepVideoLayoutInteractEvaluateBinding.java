/*
 * Holds typed references to the twenty child views of the interact-evaluate layout, built either
 * by inflating that layout or by wrapping a tree that is already inflated. Both inflate overloads
 * end in bind, which looks up each child by resource id in a fixed order and stops at the first
 * one it cannot find. bind either fills every reference and returns a binding, or throws a
 * NullPointerException naming the missing id, so no field of a constructed instance is null. The
 * root must be a ConstraintLayout, and getRoot hands back that same view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;

import org.apmem.tools.layouts.FlowLayout;

public final class CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding implements ViewBinding {
  /**
   * Kept apart from the child fields so that getRoot returns exactly the view passed to bind,
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RhythmView audioSubmit;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final ImageView continueIcon;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final ImageView exampleAudio;

  @NonNull
  public final LottieAnimationView exampleAudioAnim;

  @NonNull
  public final View exampleAudioBoard;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final FlowLayout textContainer;

  @NonNull
  public final View topAnchor;

  @NonNull
  public final ImageView userAudioIcon;

  @NonNull
  public final LottieAnimationView userAudioIconAnim;

  @NonNull
  public final TextView userAudioText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes an
   * argument only after a successful null check.
   */
  private CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding(
      @NonNull ConstraintLayout rootView, @NonNull RhythmView audioSubmit,
      @NonNull TextView audioSubmitTips, @NonNull ImageView audioUploading,
      @NonNull View bottomAnchor, @NonNull ImageView continueIcon,
      @NonNull TextView continueText, @NonNull ImageView exampleAudio,
      @NonNull LottieAnimationView exampleAudioAnim, @NonNull View exampleAudioBoard,
      @NonNull View mask, @NonNull ImageView recordIcon, @NonNull TextView recordText,
      @NonNull ImageView scoreIcon, @NonNull TextView scoreText, @NonNull TextView skip,
      @NonNull FlowLayout textContainer, @NonNull View topAnchor, @NonNull ImageView userAudioIcon,
      @NonNull LottieAnimationView userAudioIconAnim, @NonNull TextView userAudioText) {
    this.rootView = rootView;
    this.audioSubmit = audioSubmit;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.bottomAnchor = bottomAnchor;
    this.continueIcon = continueIcon;
    this.continueText = continueText;
    this.exampleAudio = exampleAudio;
    this.exampleAudioAnim = exampleAudioAnim;
    this.exampleAudioBoard = exampleAudioBoard;
    this.mask = mask;
    this.recordIcon = recordIcon;
    this.recordText = recordText;
    this.scoreIcon = scoreIcon;
    this.scoreText = scoreText;
    this.skip = skip;
    this.textContainer = textContainer;
    this.topAnchor = topAnchor;
    this.userAudioIcon = userAudioIcon;
    this.userAudioIconAnim = userAudioIconAnim;
    this.userAudioText = userAudioText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no layout params from a parent and is
   * not attached anywhere; the caller must add it to a container.
   */
  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view rather
    // than the parent, which is what bind needs. A non-null parent still supplies the LayoutParams
    // for that view.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_video_layout_interact_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding bind(
      @NonNull View rootView) {
    // id always holds the lookup in progress. The labelled block lets any failed lookup jump to
    // the shared error path below with id still naming the view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides only which view is reported when several are missing.
      // For example, if audioSubmit and audioSubmitTips are found but audioUploading is not, the
      // break leaves id equal to R.id.audioUploading, and later views such as bottomAnchor are
      // never searched.
      id = R.id.audioSubmit;
      // findChildViewById is generic and returns the type the variable expects. A view that has
      // this id but a different class fails with a ClassCastException here, not with the
      // missing-view exception.
      RhythmView audioSubmit = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmit == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
        break missingId;
      }

      id = R.id.audioUploading;
      ImageView audioUploading = ViewBindings.findChildViewById(rootView, id);
      if (audioUploading == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.continueIcon;
      ImageView continueIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.exampleAudio;
      ImageView exampleAudio = ViewBindings.findChildViewById(rootView, id);
      if (exampleAudio == null) {
        break missingId;
      }

      id = R.id.exampleAudioAnim;
      LottieAnimationView exampleAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (exampleAudioAnim == null) {
        break missingId;
      }

      id = R.id.exampleAudioBoard;
      View exampleAudioBoard = ViewBindings.findChildViewById(rootView, id);
      if (exampleAudioBoard == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.scoreIcon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FlowLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.topAnchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      id = R.id.userAudioIcon;
      ImageView userAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAudioIcon == null) {
        break missingId;
      }

      id = R.id.userAudioIconAnim;
      LottieAnimationView userAudioIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (userAudioIconAnim == null) {
        break missingId;
      }

      id = R.id.userAudioText;
      TextView userAudioText = ViewBindings.findChildViewById(rootView, id);
      if (userAudioText == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root passed to bind is not a
      // ConstraintLayout, even when every child was found.
      return new CourseOralLessonDetailStepVideoLayoutInteractEvaluateBinding((ConstraintLayout) rootView, audioSubmit, audioSubmitTips,
          audioUploading, bottomAnchor, continueIcon, continueText, exampleAudio, exampleAudioAnim,
          exampleAudioBoard, mask, recordIcon, recordText, scoreIcon, scoreText, skip, textContainer,
          topAnchor, userAudioIcon, userAudioIconAnim, userAudioText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // package:type/entry form, so the message names the first missing view, for example the
    // audioUploading entry in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
