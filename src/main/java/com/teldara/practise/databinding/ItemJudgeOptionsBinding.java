/*
 * Wraps the item_judge_options layout: inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up five required child views by id and keeps them
 * in final fields beside the root. Construction goes only through bind, so every instance holds a
 * non-null reference in each field, and bind throws before any instance exists if a view is
 * absent.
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

import com.teldara.practise.R;

public final class ItemJudgeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswerText;

  @NonNull
  public final FrameLayout flOptionText;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionAnswer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemJudgeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionAnswerText, @NonNull FrameLayout flOptionText,
      @NonNull ImageView ivRightWrong, @NonNull TextView tvOption,
      @NonNull TextView tvOptionAnswer) {
    this.rootView = rootView;
    this.flOptionAnswerText = flOptionAnswerText;
    this.flOptionText = flOptionText;
    this.ivRightWrong = ivRightWrong;
    this.tvOption = tvOption;
    this.tvOptionAnswer = tvOptionAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudgeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent without adding it. Adding is left to the next step, so with
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_judge_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgeOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that view's id,
    // and the return inside is skipped. Lookups run in a fixed order, so only the first absent
    // view is named: if only fl_option_text is absent, the message ends with id/fl_option_text.
    missingId: {
      id = R.id.fl_option_answer_text;
      FrameLayout flOptionAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswerText == null) {
        break missingId;
      }

      id = R.id.fl_option_text;
      FrameLayout flOptionText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionText == null) {
        break missingId;
      }

      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionAnswer;
      TextView tvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemJudgeOptionsBinding((LinearLayout) rootView, flOptionAnswerText, flOptionText,
          ivRightWrong, tvOption, tvOptionAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
