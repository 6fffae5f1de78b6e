/*
 * Gives callers direct, typed references to every view of the
 * course_region_lesson_detail_step_chat_fragment layout, so no lookups are repeated after setup.
 * Both inflate methods build the layout and hand its root to bind. bind finds each of the 42 child
 * views by id and passes them all to the private constructor, which only stores them. Every field
 * is final and set once, so a binding never changes after bind returns. A caller that already
 * holds the inflated root can call bind directly instead of inflate.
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

public final class CourseRegionLessonDetailStepChatFragmentBinding implements ViewBinding {
  /**
   * The layout's own root, the view bind received and cast; all the other fields are its
   * descendants.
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
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides that whole set in one call; completedActionGroup, leftGroup1, leftGroup2 and
   * rightGroup work the same way.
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

  /**
   * The left-hand views come in two parallel sets suffixed 1 and 2, each with an arrow, group,
   * mask, play icon, Lottie animation, text, barrier and tx text, while the right-hand side has a
   * single unnumbered set.
   */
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
   * A Barrier places itself at the outer edge of the views it references, so views constrained to
   * it move with whichever referenced view reaches furthest.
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
   * A nested ConstraintLayout found by id like any other view, not the binding's root.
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
   * FlowLayout places its children in rows and wraps to a new row when the current one runs out of
   * width.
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
   * Private, so instances come only from bind, which passes only non-null views. Many parameters
   * share a type, so swapping two TextView arguments here or in the call in bind would still
   * compile but quietly wire the wrong views to fields.
   */
  private CourseRegionLessonDetailStepChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView againAction, @NonNull TextView audioClickTips,
      @NonNull RhythmView audioSubmit, @NonNull Group audioSubmitGroup,
      @NonNull TextView audioSubmitTips, @NonNull ImageView audioUploading,
      @NonNull ImageView chatBack, @NonNull View chatBottom, @NonNull Group completedActionGroup,
      @NonNull TextView continueAction, @NonNull ImageView leftArrow1, @NonNull ImageView leftArrow2,
      @NonNull Group leftGroup1, @NonNull Group leftGroup2, @NonNull View leftMask1,
      @NonNull View leftMask2, @NonNull ImageView leftPlayAudio1, @NonNull ImageView leftPlayAudio2,
      @NonNull LottieAnimationView leftPlayAudioAnim1,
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
   * Returns exactly the view bind was given, not a parent or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are dropped; use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static CourseRegionLessonDetailStepChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout's own root. With true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_chat_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is attached before bind runs, so if bind then throws, the
    // view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in field order and builds a binding only if all 42 are found. rootView must
   * be the layout's root ConstraintLayout, because every lookup searches below it and it is cast
   * at the end.
   */
  @NonNull
  public static CourseRegionLessonDetailStepChatFragmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    // Example: if againAction and audioClickTips are found but audioSubmit is not, id holds
    // R.id.audioSubmit when the break jumps past the return, and the thrown message names that
    // resource.
    missingId: {
      id = R.id.againAction;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // variable's type here, so a view with the right id but the wrong class fails with a
      // ClassCastException, not the missing-view error.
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
      // The children of this nested container are also searched from rootView, so their ids must
      // be unique in the whole layout; with a duplicate, the first match found in child order is
      // returned.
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
      PortraitPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new CourseRegionLessonDetailStepChatFragmentBinding((ConstraintLayout) rootView,
          againAction, audioClickTips, audioSubmit, audioSubmitGroup, audioSubmitTips,
          audioUploading, chatBack, chatBottom, completedActionGroup, continueAction, leftArrow1,
          leftArrow2, leftGroup1, leftGroup2, leftMask1, leftMask2, leftPlayAudio1, leftPlayAudio2,
          leftPlayAudioAnim1, leftPlayAudioAnim2, leftText1, leftText2, leftTextBarrier1,
          leftTextBarrier2, leftTxText1, leftTxText2, record, reportAction, rightArrow,
          rightContainer, rightExampleAudio, rightExampleAudioAnim, rightGroup, rightMask,
          rightRecordAgain, rightScoreIcon, rightScoreText, rightTextContainer, rightTxText,
          rightUserAudio, rightUserAudioAnim, video);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
