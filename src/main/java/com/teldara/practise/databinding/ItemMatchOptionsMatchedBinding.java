/*
 * Gives typed access to the views of the item_match_options_matched layout, whose root is a
 * LinearLayout. It keeps fourteen child references: audio, image and text containers for the left
 * and right option, their icon and picture views, the llOptionMatched row and a foot divider. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds every child by id and
 * calls the private constructor only when all fourteen were found, so each public field is
 * non-null in any instance. The first child that is not found stops binding with a
 * NullPointerException that names its id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The constructor is private, so an instance can only come from bind, either directly on an
 * already-inflated root or through one of the inflate overloads.
 */
public final class ItemMatchOptionsMatchedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that class before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other child fields are final and are set once by the constructor from
   * references that bind has already checked for null.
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

  @NonNull
  public final LinearLayout llOptionMatched;

  @NonNull
  public final View vFootDivider;

  /**
   * Only stores the references; every lookup and null check happens in bind before this runs.
   */
  private ItemMatchOptionsMatchedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionLeftAudio, @NonNull FrameLayout flOptionLeftImage,
      @NonNull FrameLayout flOptionLeftText, @NonNull FlowLayout flOptionLeftTextContainer,
      @NonNull FrameLayout flOptionRightAudio, @NonNull FrameLayout flOptionRightImage,
      @NonNull FrameLayout flOptionRightText, @NonNull FlowLayout flOptionRightTextContainer,
      @NonNull ImageView ivOptionLeftAudio, @NonNull RoundedImageView ivOptionLeftPic,
      @NonNull ImageView ivOptionRightAudio, @NonNull RoundedImageView ivOptionRightPic,
      @NonNull LinearLayout llOptionMatched, @NonNull View vFootDivider) {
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
    this.llOptionMatched = llOptionMatched;
    this.vFootDivider = vFootDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchOptionsMatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchOptionsMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent still supplies layout params for the
    // root, and attaching is left to the addView below so that root stays the inflated view rather
    // than the parent the inflater would return.
    View root = inflater.inflate(R.layout.item_match_options_matched, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMatchOptionsMatchedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path below;
    // the block's normal end is never reached because it finishes with a return.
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

      id = R.id.ll_option_matched;
      LinearLayout llOptionMatched = ViewBindings.findChildViewById(rootView, id);
      if (llOptionMatched == null) {
        break missingId;
      }

      id = R.id.v_foot_divider;
      View vFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFootDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemMatchOptionsMatchedBinding((LinearLayout) rootView, flOptionLeftAudio,
          flOptionLeftImage, flOptionLeftText, flOptionLeftTextContainer, flOptionRightAudio,
          flOptionRightImage, flOptionRightText, flOptionRightTextContainer, ivOptionLeftAudio,
          ivOptionLeftPic, ivOptionRightAudio, ivOptionRightPic, llOptionMatched, vFootDivider);
    }
    // getResourceName turns the failed id into its full name in package:type/entry form, so the
    // message ends with something like the package name followed by :id/v_foot_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
