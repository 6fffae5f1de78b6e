/*
 * Binds the views of the item_father_match_display_answers_options_text_audio layout to final
 * fields: a FlowLayout, a Lottie animation view, an image view, a progress bar, a frame layout, a
 * linear layout and three text views. inflate builds the view tree and hands its root to bind,
 * which is also the entry point for a root view that is already inflated. bind looks up nine child
 * ids in a fixed order and creates the instance only when every one is present; the first absent
 * id ends the search and is reported in a NullPointerException. After construction the binding
 * only exposes these references and returns the root from getRoot.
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

import org.apmem.tools.layouts.FlowLayout;

public final class ItemFatherMatchDisplayAnswersOptionsTextAudioBinding implements ViewBinding {
  /**
   * Root passed into bind and cast to FrameLayout; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FlowLayout from the apmem layouts library; bind looks it up first, so a layout without it
   * fails before any other view is checked.
   */
  @NonNull
  public final FlowLayout audioTextContainer;

  @NonNull
  public final LottieAnimationView fatherOptionAnswerTextAudioAnimation;

  @NonNull
  public final ImageView fatherOptionAnswerTextAudioImage;

  @NonNull
  public final ProgressBar fatherPbOptionAnswerTextAudioLoad;

  @NonNull
  public final FrameLayout flFatherOptionAnswerTextAudio;

  @NonNull
  public final LinearLayout llFatherOptionTextAudio;

  @NonNull
  public final TextView tvAudioTextTranslate;

  @NonNull
  public final TextView tvFatherAudioTextNumber;

  @NonNull
  public final TextView tvFatherTextAudioOptionAnswer;

  /**
   * Private so that no instance exists with a null view; bind is the only caller.
   */
  private ItemFatherMatchDisplayAnswersOptionsTextAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout audioTextContainer,
      @NonNull LottieAnimationView fatherOptionAnswerTextAudioAnimation,
      @NonNull ImageView fatherOptionAnswerTextAudioImage,
      @NonNull ProgressBar fatherPbOptionAnswerTextAudioLoad,
      @NonNull FrameLayout flFatherOptionAnswerTextAudio,
      @NonNull LinearLayout llFatherOptionTextAudio, @NonNull TextView tvAudioTextTranslate,
      @NonNull TextView tvFatherAudioTextNumber,
      @NonNull TextView tvFatherTextAudioOptionAnswer) {
    this.rootView = rootView;
    this.audioTextContainer = audioTextContainer;
    this.fatherOptionAnswerTextAudioAnimation = fatherOptionAnswerTextAudioAnimation;
    this.fatherOptionAnswerTextAudioImage = fatherOptionAnswerTextAudioImage;
    this.fatherPbOptionAnswerTextAudioLoad = fatherPbOptionAnswerTextAudioLoad;
    this.flFatherOptionAnswerTextAudio = flFatherOptionAnswerTextAudio;
    this.llFatherOptionTextAudio = llFatherOptionTextAudio;
    this.tvAudioTextTranslate = tvAudioTextTranslate;
    this.tvFatherAudioTextNumber = tvFatherAudioTextNumber;
    this.tvFatherTextAudioOptionAnswer = tvFatherTextAudioOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_father_match_display_answers_options_text_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Leaving this block through break skips the return and lands on the throw, with id set to the
    // id of the lookup that failed.
    missingId: {
      // If audioTextContainer and tv_audio_text_translate were both missing, the search would stop
      // here and only audioTextContainer would be named in the error.
      id = R.id.audioTextContainer;
      FlowLayout audioTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioTextContainer == null) {
        break missingId;
      }

      id = R.id.fatherOptionAnswerTextAudioAnimation;
      LottieAnimationView fatherOptionAnswerTextAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerTextAudioAnimation == null) {
        break missingId;
      }

      id = R.id.fatherOptionAnswerTextAudioImage;
      ImageView fatherOptionAnswerTextAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerTextAudioImage == null) {
        break missingId;
      }

      id = R.id.fatherPbOptionAnswerTextAudioLoad;
      ProgressBar fatherPbOptionAnswerTextAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (fatherPbOptionAnswerTextAudioLoad == null) {
        break missingId;
      }

      id = R.id.fl_father_option_answer_text_audio;
      FrameLayout flFatherOptionAnswerTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (flFatherOptionAnswerTextAudio == null) {
        break missingId;
      }

      id = R.id.ll_father_option_text_audio;
      LinearLayout llFatherOptionTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (llFatherOptionTextAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_text_translate;
      TextView tvAudioTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTextTranslate == null) {
        break missingId;
      }

      id = R.id.tv_father_audio_text_number;
      TextView tvFatherAudioTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherAudioTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_father_text_audio_option_answer;
      TextView tvFatherTextAudioOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherTextAudioOptionAnswer == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemFatherMatchDisplayAnswersOptionsTextAudioBinding((FrameLayout) rootView,
          audioTextContainer, fatherOptionAnswerTextAudioAnimation, fatherOptionAnswerTextAudioImage,
          fatherPbOptionAnswerTextAudioLoad, flFatherOptionAnswerTextAudio,
          llFatherOptionTextAudio, tvAudioTextTranslate, tvFatherAudioTextNumber,
          tvFatherTextAudioOptionAnswer);
    }
    // Converts the failing id to a resource name such as one ending in id/tv_audio_text_translate,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
