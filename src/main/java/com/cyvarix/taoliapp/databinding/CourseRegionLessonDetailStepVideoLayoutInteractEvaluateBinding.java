/*
 * Holds typed references to the views of the
 * course_region_lesson_detail_step_video_layout_interact_evaluate layout. Both inflate overloads
 * end in bind, which looks up twenty child views by id in a fixed order and throws at the first
 * one it cannot find. Only when every lookup succeeds does bind call the private constructor, so
 * any instance holds non-null references to its ConstraintLayout root and all twenty children. The
 * object keeps no other state.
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

public final class CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor from a view that bind found under
   * rootView, and bind never passes null, so callers need no null checks.
   */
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
   * Private, so bind is the only way to build an instance. Several parameters share a type, so the
   * argument order in bind must match this list exactly: a swap would still compile but would
   * store the wrong view in a field.
   */
  private CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding(
      @NonNull ConstraintLayout rootView, @NonNull RhythmView audioSubmit,
      @NonNull TextView audioSubmitTips, @NonNull ImageView audioUploading,
      @NonNull View bottomAnchor, @NonNull ImageView continueIcon, @NonNull TextView continueText,
      @NonNull ImageView exampleAudio, @NonNull LottieAnimationView exampleAudioAnim,
      @NonNull View exampleAudioBoard, @NonNull View mask, @NonNull ImageView recordIcon,
      @NonNull TextView recordText, @NonNull ImageView scoreIcon, @NonNull TextView scoreText,
      @NonNull TextView skip, @NonNull FlowLayout textContainer, @NonNull View topAnchor,
      @NonNull ImageView userAudioIcon, @NonNull LottieAnimationView userAudioIconAnim,
      @NonNull TextView userAudioText) {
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
   * With a null parent the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater returns the parent instead of
    // the layout root, and bind needs the root. The parent is still passed so the root's layout
    // params are built for that parent.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_video_layout_interact_evaluate, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup leaves the block with a single break and goes to the throw below. Each
    // assignment to id comes before its lookup, so at that point id holds the id that failed.
    missingId: {
      id = R.id.audioSubmit;
      // The generic return type is inferred from the local variable, so a view of another class
      // under this id fails with ClassCastException on assignment instead of giving null.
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

      // Reached only after all twenty lookups succeed. rootView itself must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new CourseRegionLessonDetailStepVideoLayoutInteractEvaluateBinding((ConstraintLayout) rootView,
          audioSubmit, audioSubmitTips, audioUploading, bottomAnchor, continueIcon, continueText,
          exampleAudio, exampleAudioAnim, exampleAudioBoard, mask, recordIcon, recordText,
          scoreIcon, scoreText, skip, textContainer, topAnchor, userAudioIcon, userAudioIconAnim,
          userAudioText);
    }
    // getResourceName gives the full resource name of the failing id. For example, a missing skip
    // view gives a name ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in lookup order is reported, starting with
    // audioSubmit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
