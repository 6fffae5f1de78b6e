/*
 * Wraps one inflated item_father_match_options_image_audio tree and gives typed access to its root
 * FrameLayout and nine descendants, among them a RoundedImageView, a LottieAnimationView and a
 * ProgressBar. inflate creates the tree and delegates to bind. bind resolves every id and only
 * then calls the private constructor, which stores each reference once in a final field. Any id
 * the layout lacks becomes a NullPointerException rather than a partly filled binding.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemFatherMatchOptionsImageAudioBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the exact view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final FrameLayout flOptionAudio;

  @NonNull
  public final RoundedImageView ivOptionPic;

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

  private ItemFatherMatchOptionsImageAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAnswer, @NonNull FrameLayout flOptionAudio,
      @NonNull RoundedImageView ivOptionPic, @NonNull LottieAnimationView optionAudioAnimation,
      @NonNull ImageView optionAudioImage, @NonNull ProgressBar pbOptionAudioLoad,
      @NonNull TextView tvAnswerDesc, @NonNull TextView tvOptionAnswer,
      @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.flOptionAnswer = flOptionAnswer;
    this.flOptionAudio = flOptionAudio;
    this.ivOptionPic = ivOptionPic;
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

  @NonNull
  public static ItemFatherMatchOptionsImageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater, since that would make inflate return parent
   * and bind would then search the wrong tree. The optional attach happens afterwards with
   * addView.
   */
  @NonNull
  public static ItemFatherMatchOptionsImageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_match_options_image_audio, parent, false);
    // When attachToParent is true, parent must be non-null. The root is appended as parent's last
    // child before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the root's children and their
   * descendants. The root's own id therefore never matches, and the first match in child order
   * wins.
   */
  @NonNull
  public static ItemFatherMatchOptionsImageAudioBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order. Each null result breaks out with id still holding the id
    // that failed.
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

      id = R.id.iv_option_pic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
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

      // The FrameLayout cast happens only after all lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id error.
      return new ItemFatherMatchOptionsImageAudioBinding((FrameLayout) rootView, flOptionAnswer,
          flOptionAudio, ivOptionPic, optionAudioAnimation, optionAudioImage, pbOptionAudioLoad,
          tvAnswerDesc, tvOptionAnswer, tvStemNumber);
    }
    // getResourceName turns the int id back into its name. For example, a missing iv_option_pic is
    // reported as Missing required view with ID: followed by package:id/iv_option_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
