/*
 * Binds the video step layout to typed references for nineteen required views, among them a player
 * view, a caption list, a ViewStub and a block of indicator views. The inflate overloads build the
 * tree and give its root to bind. bind looks up each view in a fixed order and either builds the
 * binding from all of them or throws a NullPointerException naming the first id it could not find.
 * The binding keeps no state beyond these final references, which are set once when it is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;

/**
 * Views are exposed as public final fields. The ConstraintLayout root is private and returned by
 * getRoot.
 */
public final class CourseOralLessonDetailStepVideoFragmentBinding implements ViewBinding {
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
   * This field holds the stub, not the layout it inflates later. Views created when the stub is
   * inflated are not part of this binding.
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
  public final ImageView videoInd;

  @NonNull
  public final ImageView videoIndArrow;

  @NonNull
  public final View videoIndDivider;

  /**
   * The Group is a ConstraintLayout helper that is found like any other child view. It is required
   * here like the rest.
   */
  @NonNull
  public final Group videoIndGroup;

  @NonNull
  public final ImageView videoIndIconEn;

  @NonNull
  public final ImageView videoIndIconZh;

  @NonNull
  public final TextView videoIndIng;

  @NonNull
  public final View videoIndInterceptor;

  @NonNull
  public final ConstraintLayout videoIndMask;

  @NonNull
  public final TextView videoIndTextEn;

  @NonNull
  public final TextView videoIndTextZh;

  /**
   * The constructor is private, so a binding exists only after bind has checked all nineteen
   * views.
   */
  private CourseOralLessonDetailStepVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndependentRecyclerView capSentences, @NonNull FrameLayout captionGuide,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull ViewStub playerCompletionVs, @NonNull FrameLayout translateContainer,
      @NonNull PortraitPlayerView video, @NonNull ImageView videoBack, @NonNull ImageView videoInd,
      @NonNull ImageView videoIndArrow, @NonNull View videoIndDivider, @NonNull Group videoIndGroup,
      @NonNull ImageView videoIndIconEn, @NonNull ImageView videoIndIconZh,
      @NonNull TextView videoIndIng, @NonNull View videoIndInterceptor,
      @NonNull ConstraintLayout videoIndMask, @NonNull TextView videoIndTextEn,
      @NonNull TextView videoIndTextZh) {
    this.rootView = rootView;
    this.capSentences = capSentences;
    this.captionGuide = captionGuide;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.playerCompletionVs = playerCompletionVs;
    this.translateContainer = translateContainer;
    this.video = video;
    this.videoBack = videoBack;
    this.videoInd = videoInd;
    this.videoIndArrow = videoIndArrow;
    this.videoIndDivider = videoIndDivider;
    this.videoIndGroup = videoIndGroup;
    this.videoIndIconEn = videoIndIconEn;
    this.videoIndIconZh = videoIndIconZh;
    this.videoIndIng = videoIndIng;
    this.videoIndInterceptor = videoIndInterceptor;
    this.videoIndMask = videoIndMask;
    this.videoIndTextEn = videoIndTextEn;
    this.videoIndTextZh = videoIndTextZh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. Passing false makes inflate return
    // the layout root itself, not parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_video_fragment, parent, false);
    // Attaching happens before bind runs, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and id is updated before each search, so a break leaves id
    // on the failing view. For example, if the first six views exist but video does not, id is
    // R.id.video when control leaves the block.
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

      // The tree must be bound before the stub is inflated. Inflating a ViewStub removes it from
      // its parent, so this lookup would then return null and bind would throw.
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
      PortraitPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoInd;
      ImageView videoInd = ViewBindings.findChildViewById(rootView, id);
      if (videoInd == null) {
        break missingId;
      }

      id = R.id.videoIndArrow;
      ImageView videoIndArrow = ViewBindings.findChildViewById(rootView, id);
      if (videoIndArrow == null) {
        break missingId;
      }

      id = R.id.videoIndDivider;
      View videoIndDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoIndDivider == null) {
        break missingId;
      }

      id = R.id.videoIndGroup;
      Group videoIndGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoIndGroup == null) {
        break missingId;
      }

      id = R.id.videoIndIconEn;
      ImageView videoIndIconEn = ViewBindings.findChildViewById(rootView, id);
      if (videoIndIconEn == null) {
        break missingId;
      }

      id = R.id.videoIndIconZh;
      ImageView videoIndIconZh = ViewBindings.findChildViewById(rootView, id);
      if (videoIndIconZh == null) {
        break missingId;
      }

      id = R.id.videoIndIng;
      TextView videoIndIng = ViewBindings.findChildViewById(rootView, id);
      if (videoIndIng == null) {
        break missingId;
      }

      id = R.id.videoIndInterceptor;
      View videoIndInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (videoIndInterceptor == null) {
        break missingId;
      }

      id = R.id.videoIndMask;
      ConstraintLayout videoIndMask = ViewBindings.findChildViewById(rootView, id);
      if (videoIndMask == null) {
        break missingId;
      }

      id = R.id.videoIndTextEn;
      TextView videoIndTextEn = ViewBindings.findChildViewById(rootView, id);
      if (videoIndTextEn == null) {
        break missingId;
      }

      id = R.id.videoIndTextZh;
      TextView videoIndTextZh = ViewBindings.findChildViewById(rootView, id);
      if (videoIndTextZh == null) {
        break missingId;
      }

      // This line runs only when all nineteen lookups found a view. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new CourseOralLessonDetailStepVideoFragmentBinding((ConstraintLayout) rootView,
          capSentences, captionGuide, guideTranslate, guideTranslateArrow, playerCompletionVs,
          translateContainer, video, videoBack, videoInd, videoIndArrow, videoIndDivider,
          videoIndGroup, videoIndIconEn, videoIndIconZh, videoIndIng, videoIndInterceptor,
          videoIndMask, videoIndTextEn, videoIndTextZh);
    }
    // The resource name replaces the bare integer id in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
