/*
 * Binds the four child views of the item_father_match_display_answers_options_image layout (a
 * rounded image view, a linear layout and two text views) to final fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind builds the instance only when all four views
 * are found, and otherwise throws with the first missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemFatherMatchDisplayAnswersOptionsImageBinding implements ViewBinding {
  /**
   * Held for getRoot; it has to be a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final LinearLayout llFatherOptionImage;

  @NonNull
  public final TextView tvFatherImageNumber;

  @NonNull
  public final TextView tvFatherImageOptionAnswer;

  /**
   * Reachable only from bind, which calls it only after all four views have been found.
   */
  private ItemFatherMatchDisplayAnswersOptionsImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivOptionPic, @NonNull LinearLayout llFatherOptionImage,
      @NonNull TextView tvFatherImageNumber, @NonNull TextView tvFatherImageOptionAnswer) {
    this.rootView = rootView;
    this.ivOptionPic = ivOptionPic;
    this.llFatherOptionImage = llFatherOptionImage;
    this.tvFatherImageNumber = tvFatherImageNumber;
    this.tvFatherImageOptionAnswer = tvFatherImageOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_father_match_display_answers_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order and break out at the first null, so if both
    // ll_father_option_image and tv_father_image_number are missing, only ll_father_option_image
    // is reported.
    missingId: {
      id = R.id.iv_option_pic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
        break missingId;
      }

      id = R.id.ll_father_option_image;
      LinearLayout llFatherOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (llFatherOptionImage == null) {
        break missingId;
      }

      id = R.id.tv_father_image_number;
      TextView tvFatherImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_father_image_option_answer;
      TextView tvFatherImageOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherImageOptionAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout.
      return new ItemFatherMatchDisplayAnswersOptionsImageBinding((FrameLayout) rootView, ivOptionPic,
          llFatherOptionImage, tvFatherImageNumber, tvFatherImageOptionAnswer);
    }
    // The numeric id is converted to its full resource name so that the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
