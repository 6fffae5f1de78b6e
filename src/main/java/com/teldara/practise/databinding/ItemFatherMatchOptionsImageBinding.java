/*
 * Binds one item_father_match_options_image tree: the root FrameLayout plus five descendants, one
 * of them a RoundedImageView and three of them TextViews. inflate builds the tree and calls bind.
 * bind checks the five ids in order and constructs the binding only if none is missing; otherwise
 * it throws, naming the missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemFatherMatchOptionsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final TextView tvAnswerDesc;

  @NonNull
  public final TextView tvOptionAnswer;

  @NonNull
  public final TextView tvStemNumber;

  private ItemFatherMatchOptionsImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAnswer, @NonNull RoundedImageView ivOptionPic,
      @NonNull TextView tvAnswerDesc, @NonNull TextView tvOptionAnswer,
      @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.flOptionAnswer = flOptionAnswer;
    this.ivOptionPic = ivOptionPic;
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
  public static ItemFatherMatchOptionsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the new root LayoutParams suited to parent while
   * keeping the root as the return value. A true attachToParent then appends the root and needs a
   * non-null parent.
   */
  @NonNull
  public static ItemFatherMatchOptionsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_match_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's FrameLayout root, because lookups search only its descendants.
   */
  @NonNull
  public static ItemFatherMatchOptionsImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null breaks out here with id holding that lookup's id. Reaching the return means all
    // five views were found.
    missingId: {
      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.iv_option_pic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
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

      return new ItemFatherMatchOptionsImageBinding((FrameLayout) rootView, flOptionAnswer,
          ivOptionPic, tvAnswerDesc, tvOptionAnswer, tvStemNumber);
    }
    // Example: with fl_option_answer present but iv_option_pic missing, id equals
    // R.id.iv_option_pic at the break, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
