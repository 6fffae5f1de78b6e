/*
 * Gives typed access to the same 21 descendant views as ItemMatchFootViewanswerBinding, but for
 * R.layout.item_match_options_display_answers, under a LinearLayout root. Both inflate overloads
 * create the tree and delegate to bind. bind resolves every id in a fixed sequence and only then
 * calls the private constructor, which stores the references in final fields. A lookup that comes
 * back empty ends bind with an exception naming the id, so an instance always has all of its views
 * set.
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

public final class ItemMatchOptionsDisplayAnswersBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object handed to bind, after the cast to
   * LinearLayout.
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

  private ItemMatchOptionsDisplayAnswersBinding(@NonNull LinearLayout rootView,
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
   * Gives the caller the LinearLayout to insert into a container, for example when inflate was
   * called with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_ attributes on the XML root are dropped and the row stays unattached
   * until the caller adds it with its own params.
   */
  @NonNull
  public static ItemMatchOptionsDisplayAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchOptionsDisplayAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false in every case. The inflater still derives layout params from parent
    // when it is given, and it returns the new root instead of parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_match_options_display_answers, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids one by one in the listed order and reports only the first one missing. If,
   * say, both iv_right_wrong and ll_option_answer were absent, the message would cite
   * iv_right_wrong alone, because it comes earlier in the sequence.
   */
  @NonNull
  public static ItemMatchOptionsDisplayAnswersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The label lets any failed lookup jump past the return straight to the throw below, with id
    // left at the value that failed.
    missingId: {
      id = R.id.fl_option_left_audio;
      // The search covers the children of rootView, not rootView itself. The generic return value
      // is cast when stored in the typed local, so a matching id on a view of the wrong class
      // raises ClassCastException at this assignment instead of reaching the null test.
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

      // Declared as plain View, so the divider may be any view class; the lookup fails only if the
      // id is absent.
      id = R.id.v_foot_divider;
      View vFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFootDivider == null) {
        break missingId;
      }

      // Runs only when none of the 21 lookups returned null. rootView is cast here, so a root that
      // is not a LinearLayout raises ClassCastException at this point despite all children being
      // present.
      return new ItemMatchOptionsDisplayAnswersBinding((LinearLayout) rootView, flOptionLeftAudio,
          flOptionLeftImage, flOptionLeftText, flOptionLeftTextContainer, flOptionRightAudio,
          flOptionRightImage, flOptionRightText, flOptionRightTextContainer, ivOptionLeftAudio,
          ivOptionLeftPic, ivOptionRightAudio, ivOptionRightPic, ivRightWrong, lavOptionLeftAudio,
          lavOptionRightAudio, llOptionAnswer, llOptionLeft, llOptionRight, pbOptionLeftAudioLoad,
          pbOptionRightAudioLoad, vFootDivider);
    }
    // Looks up the readable package:type/entry name for the failed id, so the error points at a
    // named view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always surfaces as this exception, which also
    // propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
