/*
 * Binds the item_match_foot_display_answers layout: a LinearLayout root whose child ids come in
 * left and right pairs, plus one divider. inflate builds the tree from the layout, optionally
 * attaches it to a parent, then passes the root to bind. bind looks up all nineteen child views by
 * id in a fixed order and calls the private constructor only after the last one is found, so each
 * public field of a returned instance is non-null. If any lookup fails, bind throws an exception
 * naming the first absent id, and no instance is created.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemMatchFootDisplayAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOptionLeftAudio;

  @NonNull
  public final FrameLayout flOptionLeftImage;

  @NonNull
  public final FrameLayout flOptionLeftText;

  /**
   * Declared as the third-party FlowLayout, so the view at fl_option_left_text_container must be
   * that class, or the typed assignment in bind throws ClassCastException; the right-hand
   * container follows the same rule.
   */
  @NonNull
  public final FlowLayout flOptionLeftTextContainer;

  @NonNull
  public final FrameLayout flOptionRightAudio;

  @NonNull
  public final FrameLayout flOptionRightImage;

  @NonNull
  public final FrameLayout flOptionRightText;

  @NonNull
  public final FlowLayout flOptionRightTextContainer;

  @NonNull
  public final ImageView ivOptionLeftAudio;

  /**
   * RoundedImageView from a third-party library; bind needs one at iv_option_left_pic and another
   * at iv_option_right_pic, or the typed assignment fails.
   */
  @NonNull
  public final RoundedImageView ivOptionLeftPic;

  @NonNull
  public final ImageView ivOptionRightAudio;

  @NonNull
  public final RoundedImageView ivOptionRightPic;

  /**
   * LottieAnimationView from the Lottie library; bind requires one at lav_option_left_audio and
   * another at lav_option_right_audio.
   */
  @NonNull
  public final LottieAnimationView lavOptionLeftAudio;

  @NonNull
  public final LottieAnimationView lavOptionRightAudio;

  @NonNull
  public final LinearLayout llOptionLeft;

  @NonNull
  public final LinearLayout llOptionRight;

  @NonNull
  public final ProgressBar pbOptionLeftAudioLoad;

  @NonNull
  public final ProgressBar pbOptionRightAudioLoad;

  /**
   * Typed as plain View, so any view class at v_foot_divider satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View vFootDivider;

  /**
   * Takes the nineteen children in the same order bind looks them up. It is private, so only bind
   * can create an instance, and only after all lookups succeed.
   */
  private ItemMatchFootDisplayAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionLeftAudio, @NonNull FrameLayout flOptionLeftImage,
      @NonNull FrameLayout flOptionLeftText, @NonNull FlowLayout flOptionLeftTextContainer,
      @NonNull FrameLayout flOptionRightAudio, @NonNull FrameLayout flOptionRightImage,
      @NonNull FrameLayout flOptionRightText, @NonNull FlowLayout flOptionRightTextContainer,
      @NonNull ImageView ivOptionLeftAudio, @NonNull RoundedImageView ivOptionLeftPic,
      @NonNull ImageView ivOptionRightAudio, @NonNull RoundedImageView ivOptionRightPic,
      @NonNull LottieAnimationView lavOptionLeftAudio,
      @NonNull LottieAnimationView lavOptionRightAudio, @NonNull LinearLayout llOptionLeft,
      @NonNull LinearLayout llOptionRight, @NonNull ProgressBar pbOptionLeftAudioLoad,
      @NonNull ProgressBar pbOptionRightAudioLoad, @NonNull View vFootDivider) {
    this.rootView = rootView;
    this.flOptionLeftAudio = flOptionLeftAudio;
    this.flOptionLeftImage = flOptionLeftImage;
    this.flOptionLeftText = flOptionLeftText;
    this.flOptionLeftTextContainer = flOptionLeftTextContainer;
    this.flOptionRightAudio = flOptionRightAudio;
    this.flOptionRightImage = flOptionRightImage;
    this.flOptionRightText = flOptionRightText;
    this.flOptionRightTextContainer = flOptionRightTextContainer;
    this.ivOptionLeftAudio = ivOptionLeftAudio;
    this.ivOptionLeftPic = ivOptionLeftPic;
    this.ivOptionRightAudio = ivOptionRightAudio;
    this.ivOptionRightPic = ivOptionRightPic;
    this.lavOptionLeftAudio = lavOptionLeftAudio;
    this.lavOptionRightAudio = lavOptionRightAudio;
    this.llOptionLeft = llOptionLeft;
    this.llOptionRight = llOptionRight;
    this.pbOptionLeftAudioLoad = pbOptionLeftAudioLoad;
    this.pbOptionRightAudioLoad = pbOptionRightAudioLoad;
    this.vFootDivider = vFootDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchFootDisplayAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchFootDisplayAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root while attach stays false, and
    // the explicit addView then attaches it. A null parent works only when attachToParent is
    // false, as the one-argument overload passes.
    View root = inflater.inflate(R.layout.item_match_foot_display_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchFootDisplayAnswersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup below either succeeds or breaks out of this block with id naming the failure, so
    // the return at its end runs only when all nineteen are found. The lookup order decides which
    // id is reported when several are absent: left frames, right frames, the four image views, the
    // two animations, the two rows, the two progress bars, then the divider.
    missingId: {
      id = R.id.fl_option_left_audio;
      FrameLayout flOptionLeftAudio = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftAudio == null) {
        break missingId;
      }

      id = R.id.fl_option_left_image;
      FrameLayout flOptionLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftImage == null) {
        break missingId;
      }

      id = R.id.fl_option_left_text;
      FrameLayout flOptionLeftText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftText == null) {
        break missingId;
      }

      id = R.id.fl_option_left_text_container;
      FlowLayout flOptionLeftTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftTextContainer == null) {
        break missingId;
      }

      id = R.id.fl_option_right_audio;
      FrameLayout flOptionRightAudio = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightAudio == null) {
        break missingId;
      }

      id = R.id.fl_option_right_image;
      FrameLayout flOptionRightImage = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightImage == null) {
        break missingId;
      }

      id = R.id.fl_option_right_text;
      FrameLayout flOptionRightText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightText == null) {
        break missingId;
      }

      id = R.id.fl_option_right_text_container;
      FlowLayout flOptionRightTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightTextContainer == null) {
        break missingId;
      }

      id = R.id.iv_option_left_audio;
      ImageView ivOptionLeftAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionLeftAudio == null) {
        break missingId;
      }

      id = R.id.iv_option_left_pic;
      RoundedImageView ivOptionLeftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionLeftPic == null) {
        break missingId;
      }

      id = R.id.iv_option_right_audio;
      ImageView ivOptionRightAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionRightAudio == null) {
        break missingId;
      }

      id = R.id.iv_option_right_pic;
      RoundedImageView ivOptionRightPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionRightPic == null) {
        break missingId;
      }

      id = R.id.lav_option_left_audio;
      LottieAnimationView lavOptionLeftAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavOptionLeftAudio == null) {
        break missingId;
      }

      id = R.id.lav_option_right_audio;
      LottieAnimationView lavOptionRightAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavOptionRightAudio == null) {
        break missingId;
      }

      id = R.id.ll_option_left;
      LinearLayout llOptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (llOptionLeft == null) {
        break missingId;
      }

      id = R.id.ll_option_right;
      LinearLayout llOptionRight = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRight == null) {
        break missingId;
      }

      id = R.id.pbOptionLeftAudioLoad;
      ProgressBar pbOptionLeftAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionLeftAudioLoad == null) {
        break missingId;
      }

      id = R.id.pbOptionRightAudioLoad;
      ProgressBar pbOptionRightAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionRightAudioLoad == null) {
        break missingId;
      }

      // This is the last lookup; a layout lacking only the divider still fails the whole bind,
      // because no id here is treated as optional.
      id = R.id.v_foot_divider;
      View vFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFootDivider == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Six of them are FrameLayouts, so swapping two
      // would still compile but bind the wrong views. The root cast also requires a LinearLayout
      // root, or it throws ClassCastException.
      return new ItemMatchFootDisplayAnswersBinding((LinearLayout) rootView, flOptionLeftAudio,
          flOptionLeftImage, flOptionLeftText, flOptionLeftTextContainer, flOptionRightAudio,
          flOptionRightImage, flOptionRightText, flOptionRightTextContainer, ivOptionLeftAudio,
          ivOptionLeftPic, ivOptionRightAudio, ivOptionRightPic, lavOptionLeftAudio,
          lavOptionRightAudio, llOptionLeft, llOptionRight, pbOptionLeftAudioLoad,
          pbOptionRightAudioLoad, vFootDivider);
    }
    // getResourceName maps the id back to its package:type/entry name. A layout missing only
    // pbOptionRightAudioLoad therefore yields a message ending in id/pbOptionRightAudioLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
