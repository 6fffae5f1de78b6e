/*
 * Binds a LinearLayout-rooted image option row to seven required children. These are four
 * FrameLayouts, two RoundedImageView views from the makeramen library, and one plain ImageView.
 * inflate builds the tree from R.layout.item_options_image and passes the root to bind. bind
 * resolves the ids in a fixed order and constructs the binding only when all are found. Otherwise
 * it throws with the name of the first missing id.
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

public final class ItemOptionsImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final FrameLayout flOptionAnswerImage;

  @NonNull
  public final FrameLayout flOptionImage;

  /**
   * RoundedImageView is a third-party ImageView subclass, so the layout must declare these two
   * views with that class for the typed lookup to hold.
   */
  @NonNull
  public final RoundedImageView ivOptionAnswerPic;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final ImageView ivRightWrong;

  private ItemOptionsImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOption,
      @NonNull FrameLayout flOptionAnswer, @NonNull FrameLayout flOptionAnswerImage,
      @NonNull FrameLayout flOptionImage, @NonNull RoundedImageView ivOptionAnswerPic,
      @NonNull RoundedImageView ivOptionPic, @NonNull ImageView ivRightWrong) {
    this.rootView = rootView;
    this.flOption = flOption;
    this.flOptionAnswer = flOptionAnswer;
    this.flOptionAnswerImage = flOptionAnswerImage;
    this.flOptionImage = flOptionImage;
    this.ivOptionAnswerPic = ivOptionAnswerPic;
    this.ivOptionPic = ivOptionPic;
    this.ivRightWrong = ivRightWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root is what bind receives. When
    // attachToParent is true, addView below attaches it.
    View root = inflater.inflate(R.layout.item_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Seven lookups run top to bottom. If fl_option and fl_option_answer resolve but
    // fl_option_answer_image does not, the exception names fl_option_answer_image. The four
    // lookups after it are skipped.
    missingId: {
      id = R.id.fl_option;
      FrameLayout flOption = ViewBindings.findChildViewById(rootView, id);
      if (flOption == null) {
        break missingId;
      }

      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.fl_option_answer_image;
      FrameLayout flOptionAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswerImage == null) {
        break missingId;
      }

      id = R.id.fl_option_image;
      FrameLayout flOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (flOptionImage == null) {
        break missingId;
      }

      id = R.id.iv_option_answer_pic;
      RoundedImageView ivOptionAnswerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionAnswerPic == null) {
        break missingId;
      }

      id = R.id.iv_option_pic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
        break missingId;
      }

      // The iv_right_wrong id also appears in the audio and long-text option layouts. Each binding
      // searches only below its own root, so the shared name does not cross between rows.
      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      // The four FrameLayout arguments sit side by side, as do the two RoundedImageViews. Their
      // order must match the constructor, because a swap compiles without complaint. The cast
      // requires a LinearLayout root.
      return new ItemOptionsImageBinding((LinearLayout) rootView, flOption, flOptionAnswer,
          flOptionAnswerImage, flOptionImage, ivOptionAnswerPic, ivOptionPic, ivRightWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
