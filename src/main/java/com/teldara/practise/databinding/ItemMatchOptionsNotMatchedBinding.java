/*
 * Gives typed access to the views of the item_match_options_not_matched layout, whose root is a
 * LinearLayout. It holds nineteen child references: the same audio, image and text containers,
 * icons and pictures for the left and right option as the matched row, plus Lottie animation views
 * and progress bars for each side's audio, separate llOptionLeft and llOptionRight rows in place
 * of a single matched row, and a foot divider. inflate creates the layout and hands the root to
 * bind. bind looks up every child by id and builds an instance only when all nineteen are present.
 * A single absent view makes bind throw a NullPointerException carrying that view's resource name.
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

/**
 * Built only by bind through the private constructor; callers obtain it from inflate or by binding
 * a root they inflated themselves.
 */
public final class ItemMatchOptionsNotMatchedBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every child field, this is final and receives a reference that bind has already confirmed
   * is non-null.
   */
  @NonNull
  public final FrameLayout flOptionLeftAudio;

  @NonNull
  public final FrameLayout flOptionLeftImage;

  @NonNull
  public final FrameLayout flOptionLeftText;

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

  @NonNull
  public final RoundedImageView ivOptionLeftPic;

  @NonNull
  public final ImageView ivOptionRightAudio;

  @NonNull
  public final RoundedImageView ivOptionRightPic;

  /**
   * The two Lottie views sit alongside the audio icons for each side; the matched layout has no
   * such views, so code shared between the two bindings cannot reach them through a common type.
   */
  @NonNull
  public final LottieAnimationView lavOptionLeftAudio;

  @NonNull
  public final LottieAnimationView lavOptionRightAudio;

  /**
   * Separate row containers for the left and right option, where the matched layout has the single
   * llOptionMatched row.
   */
  @NonNull
  public final LinearLayout llOptionLeft;

  @NonNull
  public final LinearLayout llOptionRight;

  /**
   * These progress bars use the camelCase ids pbOptionLeftAudioLoad and pbOptionRightAudioLoad,
   * unlike the snake_case ids used for the other children of this layout.
   */
  @NonNull
  public final ProgressBar pbOptionLeftAudioLoad;

  @NonNull
  public final ProgressBar pbOptionRightAudioLoad;

  @NonNull
  public final View vFootDivider;

  /**
   * Copies the nineteen references in parameter order; it validates nothing, because bind has
   * already done every check.
   */
  private ItemMatchOptionsNotMatchedBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchOptionsNotMatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchOptionsNotMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent is passed only so the root gets matching
    // layout params, and attaching is done by addView so the inflated view, not parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.item_match_options_not_matched, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing child still leaves the root attached
    // to parent when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ItemMatchOptionsNotMatchedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Any break leaves this labeled block for the error path below; success exits through the
    // return at its end, so the throw runs only after a failed lookup.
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

      id = R.id.v_foot_divider;
      View vFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFootDivider == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is some other type,
      // even after every lookup succeeded.
      return new ItemMatchOptionsNotMatchedBinding((LinearLayout) rootView, flOptionLeftAudio,
          flOptionLeftImage, flOptionLeftText, flOptionLeftTextContainer, flOptionRightAudio,
          flOptionRightImage, flOptionRightText, flOptionRightTextContainer, ivOptionLeftAudio,
          ivOptionLeftPic, ivOptionRightAudio, ivOptionRightPic, lavOptionLeftAudio,
          lavOptionRightAudio, llOptionLeft, llOptionRight, pbOptionLeftAudioLoad,
          pbOptionRightAudioLoad, vFootDivider);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
