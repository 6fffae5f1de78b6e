/*
 * Inflates or wraps a lesson-step layout and exposes nineteen child views as typed final fields
 * next to the ConstraintLayout root. The views include a player view, a recycler view, a ViewStub
 * and a constraint Group. Both inflate overloads end in bind, which resolves every id in one fixed
 * order and calls the private constructor only after all nineteen are found. The first missing id
 * ends the lookup and is reported by resource name in a NullPointerException. The fields are
 * assigned once, so a binding stays tied to the view tree it was built from.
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

public final class CourseRegionLessonDetailStepVideoFragmentBinding implements ViewBinding {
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

  private CourseRegionLessonDetailStepVideoFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseRegionLessonDetailStepVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attach, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; when attachToParent is true the parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent, for
      // example capSentences ahead of any later view, because only the first null one is named.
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
      // A ViewStub is found only while it is still in the hierarchy, and it removes itself when
      // inflated, so bind has to run before the stub is inflated.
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
      // The Group is looked up and required like a normal view, so a layout without it fails here
      // even though it draws nothing.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // nineteen children were found.
      return new CourseRegionLessonDetailStepVideoFragmentBinding((ConstraintLayout) rootView,
          capSentences, captionGuide, guideTranslate, guideTranslateArrow, playerCompletionVs,
          translateContainer, video, videoBack, videoInd, videoIndArrow, videoIndDivider,
          videoIndGroup, videoIndIconEn, videoIndIconZh, videoIndIng, videoIndInterceptor,
          videoIndMask, videoIndTextEn, videoIndTextZh);
    }
    // Reached only through a break: if, say, videoIndMask were absent, id still holds
    // R.id.videoIndMask and the message ends with its package:id/videoIndMask name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
