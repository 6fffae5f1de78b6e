/*
 * Holds one inflated item_father_match_options_audio tree and exposes its root FrameLayout plus
 * eight descendant views as final fields. Both inflate overloads build the tree and pass it to
 * bind, which can also be called on an existing tree. Every route ends in the private constructor,
 * so an instance never has a null field. A layout lacking any required id makes bind throw instead
 * of returning.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class ItemFatherMatchOptionsAudioBinding implements ViewBinding {
  /**
   * The same view bind was given. The cast in bind means the layout's root element must be a
   * FrameLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final FrameLayout flOptionAudio;

  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final ImageView optionAudioImage;

  @NonNull
  public final ProgressBar pbOptionAudioLoad;

  @NonNull
  public final TextView tvAnswerDesc;

  @NonNull
  public final TextView tvOptionAnswer;

  @NonNull
  public final TextView tvStemNumber;

  private ItemFatherMatchOptionsAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAnswer, @NonNull FrameLayout flOptionAudio,
      @NonNull LottieAnimationView optionAudioAnimation, @NonNull ImageView optionAudioImage,
      @NonNull ProgressBar pbOptionAudioLoad, @NonNull TextView tvAnswerDesc,
      @NonNull TextView tvOptionAnswer, @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.flOptionAnswer = flOptionAnswer;
    this.flOptionAudio = flOptionAudio;
    this.optionAudioAnimation = optionAudioAnimation;
    this.optionAudioImage = optionAudioImage;
    this.pbOptionAudioLoad = pbOptionAudioLoad;
    this.tvAnswerDesc = tvAnswerDesc;
    this.tvOptionAnswer = tvOptionAnswer;
    this.tvStemNumber = tvStemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are turned into no LayoutParams, so whoever
   * adds the view later must supply them.
   */
  @NonNull
  public static ItemFatherMatchOptionsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here because LayoutInflater would otherwise return parent rather
   * than the new root. Passing parent still gives the root matching LayoutParams. Attaching is
   * done by hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemFatherMatchOptionsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_match_options_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchOptionsAudioBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the lookup that failed.
    int id;
    // A failed null check breaks out of this labelled block to the error path, so the return
    // inside is reached only if all eight lookups succeed.
    missingId: {
      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.fl_option_audio;
      FrameLayout flOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAudio == null) {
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

      id = R.id.pbOptionAudioLoad;
      ProgressBar pbOptionAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAudioLoad == null) {
        break missingId;
      }

      id = R.id.tv_answer_desc;
      TextView tvAnswerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDesc == null) {
        break missingId;
      }

      id = R.id.tv_option_answer;
      TextView tvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      return new ItemFatherMatchOptionsAudioBinding((FrameLayout) rootView, flOptionAnswer,
          flOptionAudio, optionAudioAnimation, optionAudioImage, pbOptionAudioLoad, tvAnswerDesc,
          tvOptionAnswer, tvStemNumber);
    }
    // Lookups stop at the first miss. If optionAudioImage and tv_stem_number are both absent, the
    // message names optionAudioImage, as a resource name of the form package:id/optionAudioImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
