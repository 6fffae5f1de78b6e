/*
 * Holds typed references to 21 descendant views of one inflated row whose root is a LinearLayout.
 * Either inflate overload builds the tree from R.layout.item_match_foot_viewanswer and passes its
 * root to bind. bind looks up each required id in a fixed order and gives the results to the
 * private constructor. A binding therefore exists only once every view has been found; otherwise
 * bind throws before any object is made. Callers read the public fields directly and use getRoot
 * to place the row.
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

public final class ItemMatchFootViewanswerBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree through getRoot. It is the same object bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivRightWrong;

  @NonNull
  public final LottieAnimationView lavOptionLeftAudio;

  @NonNull
  public final LottieAnimationView lavOptionRightAudio;

  @NonNull
  public final LinearLayout llOptionAnswer;

  @NonNull
  public final LinearLayout llOptionLeft;

  @NonNull
  public final LinearLayout llOptionRight;

  @NonNull
  public final ProgressBar pbOptionLeftAudioLoad;

  @NonNull
  public final ProgressBar pbOptionRightAudioLoad;

  @NonNull
  public final View vFootDivider;

  private ItemMatchFootViewanswerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionLeftAudio, @NonNull FrameLayout flOptionLeftImage,
      @NonNull FrameLayout flOptionLeftText, @NonNull FlowLayout flOptionLeftTextContainer,
      @NonNull FrameLayout flOptionRightAudio, @NonNull FrameLayout flOptionRightImage,
      @NonNull FrameLayout flOptionRightText, @NonNull FlowLayout flOptionRightTextContainer,
      @NonNull ImageView ivOptionLeftAudio, @NonNull RoundedImageView ivOptionLeftPic,
      @NonNull ImageView ivOptionRightAudio, @NonNull RoundedImageView ivOptionRightPic,
      @NonNull ImageView ivRightWrong, @NonNull LottieAnimationView lavOptionLeftAudio,
      @NonNull LottieAnimationView lavOptionRightAudio, @NonNull LinearLayout llOptionAnswer,
      @NonNull LinearLayout llOptionLeft, @NonNull LinearLayout llOptionRight,
      @NonNull ProgressBar pbOptionLeftAudioLoad, @NonNull ProgressBar pbOptionRightAudioLoad,
      @NonNull View vFootDivider) {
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
    this.ivRightWrong = ivRightWrong;
    this.lavOptionLeftAudio = lavOptionLeftAudio;
    this.lavOptionRightAudio = lavOptionRightAudio;
    this.llOptionAnswer = llOptionAnswer;
    this.llOptionLeft = llOptionLeft;
    this.llOptionRight = llOptionRight;
    this.pbOptionLeftAudioLoad = pbOptionLeftAudioLoad;
    this.pbOptionRightAudioLoad = pbOptionRightAudioLoad;
    this.vFootDivider = vFootDivider;
  }

  /**
   * Returns the row's top view, the one a caller adds to a parent when inflate was not asked to
   * attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
   * layout params. The root is left detached, and the caller must attach it and supply params.
   */
  @NonNull
  public static ItemMatchFootViewanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchFootViewanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching. LayoutInflater then still uses parent to
    // build the root's layout params, and it returns the inflated root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_match_foot_viewanswer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order below and stops at the first id with no match. For example, if a
   * layout lacked both ll_option_left and v_foot_divider, the exception would name only
   * ll_option_left, since it is checked earlier. Adding that view would then surface the divider
   * on the next run.
   */
  @NonNull
  public static ItemMatchFootViewanswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves the labeled block as soon as a lookup returns null. That skips the return and
    // falls through to the throw, with id still holding the failed lookup's value.
    missingId: {
      id = R.id.fl_option_left_audio;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic result
      // is cast to the local's type on assignment, so a view found under this id but of another
      // class throws ClassCastException here rather than reaching the null check.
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

      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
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

      id = R.id.ll_option_answer;
      LinearLayout llOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionAnswer == null) {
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

      // The divider is typed only as View, so any view class under this id is accepted; only its
      // absence fails.
      id = R.id.v_foot_divider;
      View vFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFootDivider == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast to LinearLayout is not checked at
      // compile time, so a root of any other class throws ClassCastException here even though
      // every child was found.
      return new ItemMatchFootViewanswerBinding((LinearLayout) rootView, flOptionLeftAudio,
          flOptionLeftImage, flOptionLeftText, flOptionLeftTextContainer, flOptionRightAudio,
          flOptionRightImage, flOptionRightText, flOptionRightTextContainer, ivOptionLeftAudio,
          ivOptionLeftPic, ivOptionRightAudio, ivOptionRightPic, ivRightWrong, lavOptionLeftAudio,
          lavOptionRightAudio, llOptionAnswer, llOptionLeft, llOptionRight, pbOptionLeftAudioLoad,
          pbOptionRightAudioLoad, vFootDivider);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
