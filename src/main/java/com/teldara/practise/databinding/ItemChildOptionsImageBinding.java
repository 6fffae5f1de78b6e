/*
 * Binds the item_child_options_image layout, which has nine required children: four FrameLayouts,
 * two RoundedImageViews, one ImageView and two TextViews, split between an option and its answer.
 * inflate builds the tree from the layout resource and passes the root to bind. bind resolves
 * every id beneath the root and stores the views in final fields next to the root LinearLayout.
 * The first id that cannot be found stops the lookup and throws, so any instance that is returned
 * has all nine fields set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemChildOptionsImageBinding implements ViewBinding {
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

  @NonNull
  public final RoundedImageView ivOptionAnswerPic;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final TextView tvOptionAnswerNumber;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemChildOptionsImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOption, @NonNull FrameLayout flOptionAnswer,
      @NonNull FrameLayout flOptionAnswerImage, @NonNull FrameLayout flOptionImage,
      @NonNull RoundedImageView ivOptionAnswerPic, @NonNull RoundedImageView ivOptionPic,
      @NonNull ImageView ivRightWrong, @NonNull TextView tvOptionAnswerNumber,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.flOption = flOption;
    this.flOptionAnswer = flOptionAnswer;
    this.flOptionAnswerImage = flOptionAnswerImage;
    this.flOptionImage = flOptionImage;
    this.ivOptionAnswerPic = ivOptionAnswerPic;
    this.ivOptionPic = ivOptionPic;
    this.ivRightWrong = ivRightWrong;
    this.tvOptionAnswerNumber = tvOptionAnswerNumber;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOptionsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOptionsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_child_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOptionsImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: fl_option, fl_option_answer, fl_option_answer_image and
    // fl_option_image, then the two pictures, then iv_right_wrong, then the two number labels. If,
    // say, the four frames resolve but iv_option_answer_pic does not, id still holds that view's
    // id when the break jumps past the return, and the remaining four views are never searched.
    missingId: {
      id = R.id.fl_option;
      // findChildViewById searches the root's descendants, so each id must belong to a view nested
      // inside the root, not to the root itself.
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

      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      id = R.id.tv_option_answer_number;
      TextView tvOptionAnswerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswerNumber == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field type; a layout whose root is another
      // view type throws ClassCastException here.
      return new ItemChildOptionsImageBinding((LinearLayout) rootView, flOption, flOptionAnswer,
          flOptionAnswerImage, flOptionImage, ivOptionAnswerPic, ivOptionPic, ivRightWrong,
          tvOptionAnswerNumber, tvOptionNumber);
    }
    // This is reachable only through a break, so id is always the missing view's id;
    // getResourceName gives its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
