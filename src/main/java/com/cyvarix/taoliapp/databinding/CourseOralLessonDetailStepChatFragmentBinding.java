/*
 * Holds direct references to the views of the layout
 * R.layout.course_oral_lesson_detail_step_chat_fragment, so callers can reach each view without
 * searching the tree again. Either inflate overload turns that layout into a view tree and hands
 * its root to bind. bind looks up every required child by id and stops at the first one it cannot
 * find, reporting it by resource name. Otherwise bind passes all the found views to the private
 * constructor. The resulting object never changes: each reference is final and set once, so it
 * stays tied to the one view tree it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout.
 * Instances come only from bind, because the constructor is private, and bind has already checked
 * every view for null.
 */
public final class CourseOralLessonDetailStepChatFragmentBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to ConstraintLayout by the cast there.
   * It is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView againAction;

  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final RhythmView audioSubmit;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * every view it references, and that list is declared in the layout rather than here.
   */
  @NonNull
  public final Group audioSubmitGroup;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final View chatBottom;

  @NonNull
  public final Group completedActionGroup;

  @NonNull
  public final TextView continueAction;

  @NonNull
  public final ImageView leftArrow1;

  @NonNull
  public final ImageView leftArrow2;

  @NonNull
  public final Group leftGroup1;

  @NonNull
  public final Group leftGroup2;

  @NonNull
  public final View leftMask1;

  @NonNull
  public final View leftMask2;

  @NonNull
  public final ImageView leftPlayAudio1;

  @NonNull
  public final ImageView leftPlayAudio2;

  @NonNull
  public final LottieAnimationView leftPlayAudioAnim1;

  @NonNull
  public final LottieAnimationView leftPlayAudioAnim2;

  @NonNull
  public final TextView leftText1;

  @NonNull
  public final TextView leftText2;

  /**
   * A ConstraintLayout Barrier places itself at the outermost edge of the views it references, so
   * views constrained to it shift as those views change size.
   */
  @NonNull
  public final Barrier leftTextBarrier1;

  @NonNull
  public final Barrier leftTextBarrier2;

  @NonNull
  public final TextView leftTxText1;

  @NonNull
  public final TextView leftTxText2;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView reportAction;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A nested layout under the root. bind still finds its descendants by id, because findViewById
   * searches down through nested view groups.
   */
  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView rightExampleAudio;

  @NonNull
  public final LottieAnimationView rightExampleAudioAnim;

  @NonNull
  public final Group rightGroup;

  @NonNull
  public final View rightMask;

  @NonNull
  public final ImageView rightRecordAgain;

  @NonNull
  public final ImageView rightScoreIcon;

  @NonNull
  public final TextView rightScoreText;

  /**
   * FlowLayout from the org.apmem.tools library places its children in rows and wraps to a new row
   * when the current one is full.
   */
  @NonNull
  public final FlowLayout rightTextContainer;

  @NonNull
  public final TextView rightTxText;

  @NonNull
  public final ImageView rightUserAudio;

  @NonNull
  public final LottieAnimationView rightUserAudioAnim;

  @NonNull
  public final PortraitPlayerView video;

  /**
   * The argument order must match the single call in bind. Many parameters share a type (TextView,
   * ImageView, Group, View), so swapping two of them still compiles but stores the wrong view
   * under a field name.
   */
  private CourseOralLessonDetailStepChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView againAction, @NonNull TextView audioClickTips,
      @NonNull RhythmView audioSubmit, @NonNull Group audioSubmitGroup,
      @NonNull TextView audioSubmitTips, @NonNull ImageView audioUploading,
      @NonNull ImageView chatBack, @NonNull View chatBottom, @NonNull Group completedActionGroup,
      @NonNull TextView continueAction, @NonNull ImageView leftArrow1, @NonNull ImageView leftArrow2,
      @NonNull Group leftGroup1, @NonNull Group leftGroup2, @NonNull View leftMask1,
      @NonNull View leftMask2, @NonNull ImageView leftPlayAudio1,
      @NonNull ImageView leftPlayAudio2, @NonNull LottieAnimationView leftPlayAudioAnim1,
      @NonNull LottieAnimationView leftPlayAudioAnim2, @NonNull TextView leftText1,
      @NonNull TextView leftText2, @NonNull Barrier leftTextBarrier1,
      @NonNull Barrier leftTextBarrier2, @NonNull TextView leftTxText1,
      @NonNull TextView leftTxText2, @NonNull ImageView record, @NonNull TextView reportAction,
      @NonNull ImageView rightArrow, @NonNull ConstraintLayout rightContainer,
      @NonNull ImageView rightExampleAudio, @NonNull LottieAnimationView rightExampleAudioAnim,
      @NonNull Group rightGroup, @NonNull View rightMask, @NonNull ImageView rightRecordAgain,
      @NonNull ImageView rightScoreIcon, @NonNull TextView rightScoreText,
      @NonNull FlowLayout rightTextContainer, @NonNull TextView rightTxText,
      @NonNull ImageView rightUserAudio, @NonNull LottieAnimationView rightUserAudioAnim,
      @NonNull PortraitPlayerView video) {
    // Only references are assigned here. The binding and the view tree hold the same view objects,
    // so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.againAction = againAction;
    this.audioClickTips = audioClickTips;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.chatBack = chatBack;
    this.chatBottom = chatBottom;
    this.completedActionGroup = completedActionGroup;
    this.continueAction = continueAction;
    this.leftArrow1 = leftArrow1;
    this.leftArrow2 = leftArrow2;
    this.leftGroup1 = leftGroup1;
    this.leftGroup2 = leftGroup2;
    this.leftMask1 = leftMask1;
    this.leftMask2 = leftMask2;
    this.leftPlayAudio1 = leftPlayAudio1;
    this.leftPlayAudio2 = leftPlayAudio2;
    this.leftPlayAudioAnim1 = leftPlayAudioAnim1;
    this.leftPlayAudioAnim2 = leftPlayAudioAnim2;
    this.leftText1 = leftText1;
    this.leftText2 = leftText2;
    this.leftTextBarrier1 = leftTextBarrier1;
    this.leftTextBarrier2 = leftTextBarrier2;
    this.leftTxText1 = leftTxText1;
    this.leftTxText2 = leftTxText2;
    this.record = record;
    this.reportAction = reportAction;
    this.rightArrow = rightArrow;
    this.rightContainer = rightContainer;
    this.rightExampleAudio = rightExampleAudio;
    this.rightExampleAudioAnim = rightExampleAudioAnim;
    this.rightGroup = rightGroup;
    this.rightMask = rightMask;
    this.rightRecordAgain = rightRecordAgain;
    this.rightScoreIcon = rightScoreIcon;
    this.rightScoreText = rightScoreText;
    this.rightTextContainer = rightTextContainer;
    this.rightTxText = rightTxText;
    this.rightUserAudio = rightUserAudio;
    this.rightUserAudioAnim = rightUserAudioAnim;
    this.video = video;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout. The value is exactly the root
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the layout's root element are not applied. Use the three-argument form with the
   * intended parent when they matter.
   */
  @NonNull
  public static CourseOralLessonDetailStepChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can create matching LayoutParams.
   * Attaching is done here with addView rather than by the inflater, because the inflater would
   * then return the parent instead of the layout root that bind needs.
   */
  @NonNull
  public static CourseOralLessonDetailStepChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_chat_fragment, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. The root must
   * be a ConstraintLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static CourseOralLessonDetailStepChatFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error path after the block. id still
    // holds the id of the failed lookup. For example, if both againAction and video are absent,
    // the first check breaks and againAction's id is the one reported, because the lookups run in
    // this fixed order.
    missingId: {
      id = R.id.againAction;
      // The generic return type is cast to the declared local type at assignment. A view with this
      // id but of a different class therefore throws ClassCastException here instead of producing
      // null.
      TextView againAction = ViewBindings.findChildViewById(rootView, id);
      if (againAction == null) {
        break missingId;
      }

      id = R.id.audioClickTips;
      TextView audioClickTips = ViewBindings.findChildViewById(rootView, id);
      if (audioClickTips == null) {
        break missingId;
      }

      id = R.id.audioSubmit;
      RhythmView audioSubmit = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmit == null) {
        break missingId;
      }

      id = R.id.audioSubmitGroup;
      Group audioSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitGroup == null) {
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

      id = R.id.chatBack;
      ImageView chatBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chatBottom;
      // Declared as plain View, so any class of view carrying this id is accepted.
      View chatBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatBottom == null) {
        break missingId;
      }

      id = R.id.completedActionGroup;
      Group completedActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedActionGroup == null) {
        break missingId;
      }

      id = R.id.continueAction;
      TextView continueAction = ViewBindings.findChildViewById(rootView, id);
      if (continueAction == null) {
        break missingId;
      }

      id = R.id.leftArrow1;
      ImageView leftArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow1 == null) {
        break missingId;
      }

      id = R.id.leftArrow2;
      ImageView leftArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow2 == null) {
        break missingId;
      }

      id = R.id.leftGroup1;
      Group leftGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup1 == null) {
        break missingId;
      }

      id = R.id.leftGroup2;
      Group leftGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup2 == null) {
        break missingId;
      }

      id = R.id.leftMask1;
      View leftMask1 = ViewBindings.findChildViewById(rootView, id);
      if (leftMask1 == null) {
        break missingId;
      }

      id = R.id.leftMask2;
      View leftMask2 = ViewBindings.findChildViewById(rootView, id);
      if (leftMask2 == null) {
        break missingId;
      }

      id = R.id.leftPlayAudio1;
      ImageView leftPlayAudio1 = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayAudio1 == null) {
        break missingId;
      }

      id = R.id.leftPlayAudio2;
      ImageView leftPlayAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayAudio2 == null) {
        break missingId;
      }

      id = R.id.leftPlayAudioAnim1;
      LottieAnimationView leftPlayAudioAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayAudioAnim1 == null) {
        break missingId;
      }

      id = R.id.leftPlayAudioAnim2;
      LottieAnimationView leftPlayAudioAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayAudioAnim2 == null) {
        break missingId;
      }

      id = R.id.leftText1;
      TextView leftText1 = ViewBindings.findChildViewById(rootView, id);
      if (leftText1 == null) {
        break missingId;
      }

      id = R.id.leftText2;
      TextView leftText2 = ViewBindings.findChildViewById(rootView, id);
      if (leftText2 == null) {
        break missingId;
      }

      id = R.id.leftTextBarrier1;
      // Barrier and Group lookups follow the same rule as ordinary views: a helper absent from the
      // tree stops binding just as a missing widget does.
      Barrier leftTextBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTextBarrier1 == null) {
        break missingId;
      }

      id = R.id.leftTextBarrier2;
      Barrier leftTextBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTextBarrier2 == null) {
        break missingId;
      }

      id = R.id.leftTxText1;
      TextView leftTxText1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTxText1 == null) {
        break missingId;
      }

      id = R.id.leftTxText2;
      TextView leftTxText2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTxText2 == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.reportAction;
      TextView reportAction = ViewBindings.findChildViewById(rootView, id);
      if (reportAction == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      // Looked up from the root like every other view. Views inside this nested layout are found
      // from the root too, not from rightContainer.
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightExampleAudio;
      ImageView rightExampleAudio = ViewBindings.findChildViewById(rootView, id);
      if (rightExampleAudio == null) {
        break missingId;
      }

      id = R.id.rightExampleAudioAnim;
      LottieAnimationView rightExampleAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (rightExampleAudioAnim == null) {
        break missingId;
      }

      id = R.id.rightGroup;
      Group rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.rightMask;
      View rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.rightRecordAgain;
      ImageView rightRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (rightRecordAgain == null) {
        break missingId;
      }

      id = R.id.rightScoreIcon;
      ImageView rightScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreIcon == null) {
        break missingId;
      }

      id = R.id.rightScoreText;
      TextView rightScoreText = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreText == null) {
        break missingId;
      }

      id = R.id.rightTextContainer;
      FlowLayout rightTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTextContainer == null) {
        break missingId;
      }

      id = R.id.rightTxText;
      TextView rightTxText = ViewBindings.findChildViewById(rootView, id);
      if (rightTxText == null) {
        break missingId;
      }

      id = R.id.rightUserAudio;
      ImageView rightUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (rightUserAudio == null) {
        break missingId;
      }

      id = R.id.rightUserAudioAnim;
      LottieAnimationView rightUserAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (rightUserAudioAnim == null) {
        break missingId;
      }

      id = R.id.video;
      // The last lookup. Reaching the return below means each of the forty-three required views
      // was found non-null.
      PortraitPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast is checked only at runtime, which is why a root that is not a ConstraintLayout
      // fails here, after every lookup has succeeded.
      return new CourseOralLessonDetailStepChatFragmentBinding((ConstraintLayout) rootView,
          againAction, audioClickTips, audioSubmit, audioSubmitGroup, audioSubmitTips,
          audioUploading, chatBack, chatBottom, completedActionGroup, continueAction,
          leftArrow1, leftArrow2, leftGroup1, leftGroup2, leftMask1, leftMask2, leftPlayAudio1,
          leftPlayAudio2, leftPlayAudioAnim1, leftPlayAudioAnim2, leftText1, leftText2,
          leftTextBarrier1, leftTextBarrier2, leftTxText1, leftTxText2, record, reportAction,
          rightArrow, rightContainer, rightExampleAudio, rightExampleAudioAnim, rightGroup,
          rightMask, rightRecordAgain, rightScoreIcon, rightScoreText, rightTextContainer,
          rightTxText, rightUserAudio, rightUserAudioAnim, video);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message names the
    // absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a caller never holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
