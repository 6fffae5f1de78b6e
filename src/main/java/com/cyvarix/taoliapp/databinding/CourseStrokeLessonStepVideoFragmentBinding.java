/*
 * Holds typed references to the nine required child views of the video lesson step layout, plus
 * its ConstraintLayout root. Either inflate overload funnels into bind, which looks up each id in
 * declaration order and stops at the first one that is absent. A successful bind yields final view
 * references that callers read directly, and the class keeps no other state.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;

public final class CourseStrokeLessonStepVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndependentRecyclerView capSentences;

  @NonNull
  public final FrameLayout captionGuide;

  @NonNull
  public final TextView guideTranslate;

  @NonNull
  public final ImageView guideTranslateArrow;

  /**
   * Kept as the stub itself: once a ViewStub is inflated it removes itself from its parent, so
   * after that this field no longer points at an attached view and the inflated content must be
   * reached another way.
   */
  @NonNull
  public final ViewStub playerCompletionVs;

  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final PortraitPlayerView video;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final TextView videoSkip;

  private CourseStrokeLessonStepVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndependentRecyclerView capSentences, @NonNull FrameLayout captionGuide,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull ViewStub playerCompletionVs, @NonNull FrameLayout translateContainer,
      @NonNull PortraitPlayerView video, @NonNull ImageView videoBack, @NonNull TextView videoSkip) {
    this.rootView = rootView;
    this.capSentences = capSentences;
    this.captionGuide = captionGuide;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.playerCompletionVs = playerCompletionVs;
    this.translateContainer = translateContainer;
    this.video = video;
    this.videoBack = videoBack;
    this.videoSkip = videoSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeLessonStepVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; callers attach the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the inflater build layout params suited to that
    // parent. The explicit addView below does the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepVideoFragmentBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if capSentences is found but captionGuide is not, the block exits with id equal to
    // R.id.captionGuide and the later checks never run.
    missingId: {
      id = R.id.capSentences;
      IndependentRecyclerView capSentences = ViewBindings.findChildViewById(rootView, id);
      if (capSentences == null) {
        break missingId;
      }

      id = R.id.captionGuide;
      FrameLayout captionGuide = ViewBindings.findChildViewById(rootView, id);
      if (captionGuide == null) {
        break missingId;
      }

      id = R.id.guideTranslate;
      TextView guideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslate == null) {
        break missingId;
      }

      id = R.id.guideTranslateArrow;
      ImageView guideTranslateArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateArrow == null) {
        break missingId;
      }

      id = R.id.playerCompletionVs;
      ViewStub playerCompletionVs = ViewBindings.findChildViewById(rootView, id);
      if (playerCompletionVs == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      id = R.id.video;
      // The lookup is typed by the variable, so a view with this id that is not a
      // PortraitPlayerView fails with a ClassCastException rather than a missing-view error.
      PortraitPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoSkip;
      TextView videoSkip = ViewBindings.findChildViewById(rootView, id);
      if (videoSkip == null) {
        break missingId;
      }

      return new CourseStrokeLessonStepVideoFragmentBinding((ConstraintLayout) rootView,
          capSentences, captionGuide, guideTranslate, guideTranslateArrow, playerCompletionVs,
          translateContainer, video, videoBack, videoSkip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
