/*
 * Binds the item_father_match_display_answers_options_audio layout: a FrameLayout root holding
 * seven required views, namely a LottieAnimationView, an ImageView, a ProgressBar, a FrameLayout,
 * a LinearLayout and two TextViews. inflate builds the tree from the layout resource and passes
 * the root to bind, which resolves every child by id and hands them to the private constructor.
 * The instance keeps the root and the seven views in final fields and holds no other state, so
 * callers read and change the views directly. bind either returns a complete binding or throws,
 * naming the first id it could not find.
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

public final class ItemFatherMatchDisplayAnswersOptionsAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView fatherOptionAnswerAudioAnimation;

  @NonNull
  public final ImageView fatherOptionAnswerAudioImage;

  @NonNull
  public final ProgressBar fatherPbOptionAnswerAudioLoad;

  @NonNull
  public final FrameLayout flFatherOptionAnswerAudio;

  @NonNull
  public final LinearLayout llFatherOptionAudio;

  @NonNull
  public final TextView tvFatherAudioNumber;

  @NonNull
  public final TextView tvFatherAudioOptionAnswer;

  private ItemFatherMatchDisplayAnswersOptionsAudioBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView fatherOptionAnswerAudioAnimation,
      @NonNull ImageView fatherOptionAnswerAudioImage,
      @NonNull ProgressBar fatherPbOptionAnswerAudioLoad,
      @NonNull FrameLayout flFatherOptionAnswerAudio, @NonNull LinearLayout llFatherOptionAudio,
      @NonNull TextView tvFatherAudioNumber, @NonNull TextView tvFatherAudioOptionAnswer) {
    this.rootView = rootView;
    this.fatherOptionAnswerAudioAnimation = fatherOptionAnswerAudioAnimation;
    this.fatherOptionAnswerAudioImage = fatherOptionAnswerAudioImage;
    this.fatherPbOptionAnswerAudioLoad = fatherPbOptionAnswerAudioLoad;
    this.flFatherOptionAnswerAudio = flFatherOptionAnswerAudio;
    this.llFatherOptionAudio = llFatherOptionAudio;
    this.tvFatherAudioNumber = tvFatherAudioNumber;
    this.tvFatherAudioOptionAnswer = tvFatherAudioOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsAudioBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params. The root is attached afterwards by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_father_match_display_answers_options_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups go in field order, from the animation view first to
    // tv_father_audio_option_answer last. If the first five resolve but tv_father_audio_number is
    // missing, id holds that id when the break leaves the block. tv_father_audio_option_answer is
    // then never searched, and the exception names tv_father_audio_number.
    missingId: {
      id = R.id.fatherOptionAnswerAudioAnimation;
      // The result is typed by the assignment target. A view with this id but of another class
      // fails with ClassCastException rather than giving a null return.
      LottieAnimationView fatherOptionAnswerAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerAudioAnimation == null) {
        break missingId;
      }

      id = R.id.fatherOptionAnswerAudioImage;
      ImageView fatherOptionAnswerAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerAudioImage == null) {
        break missingId;
      }

      id = R.id.fatherPbOptionAnswerAudioLoad;
      ProgressBar fatherPbOptionAnswerAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (fatherPbOptionAnswerAudioLoad == null) {
        break missingId;
      }

      id = R.id.fl_father_option_answer_audio;
      FrameLayout flFatherOptionAnswerAudio = ViewBindings.findChildViewById(rootView, id);
      if (flFatherOptionAnswerAudio == null) {
        break missingId;
      }

      id = R.id.ll_father_option_audio;
      LinearLayout llFatherOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (llFatherOptionAudio == null) {
        break missingId;
      }

      id = R.id.tv_father_audio_number;
      TextView tvFatherAudioNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherAudioNumber == null) {
        break missingId;
      }

      id = R.id.tv_father_audio_option_answer;
      TextView tvFatherAudioOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherAudioOptionAnswer == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout root is a different
      // view type.
      return new ItemFatherMatchDisplayAnswersOptionsAudioBinding((FrameLayout) rootView,
          fatherOptionAnswerAudioAnimation, fatherOptionAnswerAudioImage,
          fatherPbOptionAnswerAudioLoad, flFatherOptionAnswerAudio, llFatherOptionAudio,
          tvFatherAudioNumber, tvFatherAudioOptionAnswer);
    }
    // This is reached only through a break; getResourceName converts the saved id into its
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
