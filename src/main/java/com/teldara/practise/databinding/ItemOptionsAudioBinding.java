/*
 * Binds a LinearLayout-rooted option row with eleven required children to typed fields. Either
 * inflate overload inflates R.layout.item_options_audio and ends in bind. bind resolves the ids
 * one at a time, in the order listed, and passes them all to the private constructor. The children
 * form two parallel groups by name, answer and option. Each group has a Lottie animation view, an
 * ImageView, a ProgressBar and a TextView. The row also holds a FrameLayout, a LinearLayout and
 * the shared ivRightWrong ImageView. A missing child makes bind throw, so callers never see a
 * partly filled binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class ItemOptionsAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOptionAudioAnswer;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final LinearLayout llOptionAudio;

  /**
   * One of two LottieAnimationView fields, from the Lottie library. Its counterpart for the option
   * group is optionAudioAnimation.
   */
  @NonNull
  public final LottieAnimationView optionAnswerAudioAnimation;

  @NonNull
  public final ImageView optionAnswerAudioImage;

  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final ImageView optionAudioImage;

  @NonNull
  public final ProgressBar pbOptionAnswerAudioLoad;

  @NonNull
  public final ProgressBar pbOptionAudioLoad;

  @NonNull
  public final TextView tvOptionAnswerTip;

  @NonNull
  public final TextView tvOptionTip;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded. The
   * argument order must match the positional list built in bind.
   */
  private ItemOptionsAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionAudioAnswer, @NonNull ImageView ivRightWrong,
      @NonNull LinearLayout llOptionAudio,
      @NonNull LottieAnimationView optionAnswerAudioAnimation,
      @NonNull ImageView optionAnswerAudioImage, @NonNull LottieAnimationView optionAudioAnimation,
      @NonNull ImageView optionAudioImage, @NonNull ProgressBar pbOptionAnswerAudioLoad,
      @NonNull ProgressBar pbOptionAudioLoad, @NonNull TextView tvOptionAnswerTip,
      @NonNull TextView tvOptionTip) {
    this.rootView = rootView;
    this.flOptionAudioAnswer = flOptionAudioAnswer;
    this.ivRightWrong = ivRightWrong;
    this.llOptionAudio = llOptionAudio;
    this.optionAnswerAudioAnimation = optionAnswerAudioAnimation;
    this.optionAnswerAudioImage = optionAnswerAudioImage;
    this.optionAudioAnimation = optionAudioAnimation;
    this.optionAudioImage = optionAudioImage;
    this.pbOptionAnswerAudioLoad = pbOptionAnswerAudioLoad;
    this.pbOptionAudioLoad = pbOptionAudioLoad;
    this.tvOptionAnswerTip = tvOptionAnswerTip;
    this.tvOptionTip = tvOptionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent drops the root's layout_ attributes and never attaches the view. This
    // suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated LinearLayout itself, which bind needs
    // as its root. Attaching is then done by the addView call.
    View root = inflater.inflate(R.layout.item_options_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order, and the first null jumps past the return. For example, if
    // the first three ids resolve but optionAnswerAudioAnimation is absent, id still holds that id
    // at the break. The message names it, and the remaining seven ids are never searched.
    missingId: {
      id = R.id.fl_option_audio_answer;
      FrameLayout flOptionAudioAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAudioAnswer == null) {
        break missingId;
      }

      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      id = R.id.ll_option_audio;
      LinearLayout llOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (llOptionAudio == null) {
        break missingId;
      }

      id = R.id.optionAnswerAudioAnimation;
      LottieAnimationView optionAnswerAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAnswerAudioAnimation == null) {
        break missingId;
      }

      id = R.id.optionAnswerAudioImage;
      ImageView optionAnswerAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAnswerAudioImage == null) {
        break missingId;
      }

      id = R.id.optionAudioAnimation;
      LottieAnimationView optionAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioAnimation == null) {
        break missingId;
      }

      id = R.id.optionAudioImage;
      ImageView optionAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioImage == null) {
        break missingId;
      }

      id = R.id.pbOptionAnswerAudioLoad;
      ProgressBar pbOptionAnswerAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAnswerAudioLoad == null) {
        break missingId;
      }

      id = R.id.pbOptionAudioLoad;
      ProgressBar pbOptionAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAudioLoad == null) {
        break missingId;
      }

      id = R.id.tv_option_answer_tip;
      TextView tvOptionAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_option_tip;
      TextView tvOptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTip == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type: two Lottie views, two ImageViews, two
      // ProgressBars and two TextViews. Swapping a pair still compiles but binds the wrong views.
      // The cast throws if the root is not a LinearLayout.
      return new ItemOptionsAudioBinding((LinearLayout) rootView, flOptionAudioAnswer, ivRightWrong,
          llOptionAudio, optionAnswerAudioAnimation, optionAnswerAudioImage, optionAudioAnimation,
          optionAudioImage, pbOptionAnswerAudioLoad, pbOptionAudioLoad, tvOptionAnswerTip,
          tvOptionTip);
    }
    // Resolves whichever id was last assigned before the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
