/*
 * Binds the after-listening standard layout, a LinearLayout root, into thirteen typed fields
 * covering the answer sheet area, the submit controls and their loading state, the recorder
 * trigger, the sound wave display and the countdown tip. The inflate overloads build the layout
 * and pass its root to bind, which looks up every child by ID in a fixed order and builds the
 * instance only when all of them are present. Otherwise it throws an error naming the first
 * missing ID. The fields are final references, and this class does not set up any listeners or
 * state on the views.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.record.VoiceWaveView;
import com.teldara.practise.R;

public final class LayoutAfterListeningStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout answerSheetsFl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout doNotUnderstandCl;

  @NonNull
  public final AppCompatTextView doNotUnderstandTv;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final FrameLayout flSubmitLoading;

  @NonNull
  public final ImageView ivRecorder;

  @NonNull
  public final LinearLayout llClickRecorder;

  @NonNull
  public final LinearLayout llSoundWave;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  @NonNull
  public final ImageView loadImage;

  /**
   * The sound wave view has a custom class but is found by ID like the platform views, so it needs
   * the same ID in the layout.
   */
  @NonNull
  public final VoiceWaveView rvSoundWave;

  @NonNull
  public final TextView tvCountdownTip;

  /**
   * Private: bind is the only caller, and it passes every view after checking it for null.
   */
  private LayoutAfterListeningStandardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout answerSheetsFl, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout doNotUnderstandCl, @NonNull AppCompatTextView doNotUnderstandTv,
      @NonNull FrameLayout flSubmit, @NonNull FrameLayout flSubmitLoading,
      @NonNull ImageView ivRecorder, @NonNull LinearLayout llClickRecorder,
      @NonNull LinearLayout llSoundWave, @NonNull LinearLayoutCompat llSubmit,
      @NonNull ImageView loadImage, @NonNull VoiceWaveView rvSoundWave,
      @NonNull TextView tvCountdownTip) {
    this.rootView = rootView;
    this.answerSheetsFl = answerSheetsFl;
    this.btnSubmit = btnSubmit;
    this.doNotUnderstandCl = doNotUnderstandCl;
    this.doNotUnderstandTv = doNotUnderstandTv;
    this.flSubmit = flSubmit;
    this.flSubmitLoading = flSubmitLoading;
    this.ivRecorder = ivRecorder;
    this.llClickRecorder = llClickRecorder;
    this.llSoundWave = llSoundWave;
    this.llSubmit = llSubmit;
    this.loadImage = loadImage;
    this.rvSoundWave = rvSoundWave;
    this.tvCountdownTip = tvCountdownTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAfterListeningStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAfterListeningStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the return value as the layout root; it
    // is added to the parent here only when requested.
    View root = inflater.inflate(R.layout.layout_after_listening_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAfterListeningStandardBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // The thirteen lookups run in field order and stop at the first failure. For example, if only
    // loadImage is absent, the first ten views are found, the message names loadImage, and
    // rv_sound_wave and tv_countdown_tip are never looked up.
    missingId: {
      id = R.id.answerSheetsFl;
      FrameLayout answerSheetsFl = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetsFl == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // The found view is cast to the declared type; a view with this ID but another class throws
      // ClassCastException instead of the missing-view error.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandCl;
      ConstraintLayout doNotUnderstandCl = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandCl == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandTv;
      AppCompatTextView doNotUnderstandTv = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandTv == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.fl_submit_loading;
      FrameLayout flSubmitLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSubmitLoading == null) {
        break missingId;
      }

      id = R.id.iv_recorder;
      ImageView ivRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.ll_click_recorder;
      LinearLayout llClickRecorder = ViewBindings.findChildViewById(rootView, id);
      if (llClickRecorder == null) {
        break missingId;
      }

      id = R.id.ll_sound_wave;
      LinearLayout llSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (llSoundWave == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.loadImage;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.rv_sound_wave;
      // findChildViewById searches only below the root, so none of these IDs can match the root
      // view itself.
      VoiceWaveView rvSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundWave == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tip;
      TextView tvCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAfterListeningStandardBinding((LinearLayout) rootView, answerSheetsFl,
          btnSubmit, doNotUnderstandCl, doNotUnderstandTv, flSubmit, flSubmitLoading, ivRecorder,
          llClickRecorder, llSoundWave, llSubmit, loadImage, rvSoundWave, tvCountdownTip);
    }
    // The numeric ID left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
