/*
 * Binds the views of the item_father_match_display_answers_options_image_audio layout to typed
 * final fields, so callers can reach a Lottie animation view, two image views, a progress bar,
 * nested frame and linear layouts and two text views without looking them up again. Both inflate
 * overloads end in bind. bind looks up eight child ids in a fixed order and builds an instance
 * only when all of them are found; otherwise it throws, naming the first id that was missing. An
 * instance holds no other state, and its fields are final and set once in the private constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemFatherMatchDisplayAnswersOptionsImageAudioBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out by getRoot; bind casts the root view to FrameLayout, so
   * the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView fatherOptionAnswerImageAudioAnimation;

  @NonNull
  public final ImageView fatherOptionAnswerImageAudioImage;

  @NonNull
  public final ProgressBar fatherPbOptionAnswerImageAudioLoad;

  @NonNull
  public final FrameLayout flFatherOptionAnswerImageAudio;

  @NonNull
  public final RoundedImageView ivOptionPicAudio;

  @NonNull
  public final LinearLayout llFatherOptionImageAudio;

  @NonNull
  public final TextView tvFatherAudioImageNumber;

  @NonNull
  public final TextView tvFatherImageAudioOptionAnswer;

  /**
   * The constructor is private, so every instance comes from bind after each of the eight lookups
   * has returned a non-null view.
   */
  private ItemFatherMatchDisplayAnswersOptionsImageAudioBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView fatherOptionAnswerImageAudioAnimation,
      @NonNull ImageView fatherOptionAnswerImageAudioImage,
      @NonNull ProgressBar fatherPbOptionAnswerImageAudioLoad,
      @NonNull FrameLayout flFatherOptionAnswerImageAudio,
      @NonNull RoundedImageView ivOptionPicAudio, @NonNull LinearLayout llFatherOptionImageAudio,
      @NonNull TextView tvFatherAudioImageNumber,
      @NonNull TextView tvFatherImageAudioOptionAnswer) {
    this.rootView = rootView;
    this.fatherOptionAnswerImageAudioAnimation = fatherOptionAnswerImageAudioAnimation;
    this.fatherOptionAnswerImageAudioImage = fatherOptionAnswerImageAudioImage;
    this.fatherPbOptionAnswerImageAudioLoad = fatherPbOptionAnswerImageAudioLoad;
    this.flFatherOptionAnswerImageAudio = flFatherOptionAnswerImageAudio;
    this.ivOptionPicAudio = ivOptionPicAudio;
    this.llFatherOptionImageAudio = llFatherOptionImageAudio;
    this.tvFatherAudioImageNumber = tvFatherAudioImageNumber;
    this.tvFatherImageAudioOptionAnswer = tvFatherImageAudioOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any parent's
   * LayoutParams and the view is returned detached.
   */
  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the step below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_father_match_display_answers_options_image_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break from this labeled block happens at the first lookup that returns null, so id still
    // holds that view's id when control reaches the throw below; when every lookup succeeds, the
    // return inside the block leaves the method instead.
    missingId: {
      id = R.id.fatherOptionAnswerImageAudioAnimation;
      LottieAnimationView fatherOptionAnswerImageAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerImageAudioAnimation == null) {
        break missingId;
      }

      id = R.id.fatherOptionAnswerImageAudioImage;
      ImageView fatherOptionAnswerImageAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherOptionAnswerImageAudioImage == null) {
        break missingId;
      }

      id = R.id.fatherPbOptionAnswerImageAudioLoad;
      ProgressBar fatherPbOptionAnswerImageAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (fatherPbOptionAnswerImageAudioLoad == null) {
        break missingId;
      }

      id = R.id.fl_father_option_answer_image_audio;
      FrameLayout flFatherOptionAnswerImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (flFatherOptionAnswerImageAudio == null) {
        break missingId;
      }

      id = R.id.iv_option_pic_audio;
      RoundedImageView ivOptionPicAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPicAudio == null) {
        break missingId;
      }

      id = R.id.ll_father_option_image_audio;
      LinearLayout llFatherOptionImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (llFatherOptionImageAudio == null) {
        break missingId;
      }

      id = R.id.tv_father_audio_image_number;
      TextView tvFatherAudioImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherAudioImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_father_image_audio_option_answer;
      TextView tvFatherImageAudioOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherImageAudioOptionAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even though all eight
      // children were found.
      return new ItemFatherMatchDisplayAnswersOptionsImageAudioBinding((FrameLayout) rootView,
          fatherOptionAnswerImageAudioAnimation, fatherOptionAnswerImageAudioImage,
          fatherPbOptionAnswerImageAudioLoad, flFatherOptionAnswerImageAudio, ivOptionPicAudio,
          llFatherOptionImageAudio, tvFatherAudioImageNumber, tvFatherImageAudioOptionAnswer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // iv_option_pic view gives a message ending in id/iv_option_pic; the exception is a
    // NullPointerException regardless of which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
