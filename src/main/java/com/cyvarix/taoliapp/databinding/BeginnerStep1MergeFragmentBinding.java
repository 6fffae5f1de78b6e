/*
 * Gives typed access to the twelve named child views of the beginner_step1_merge_fragment layout.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up each child
 * once, in the same order as the fields, and builds the binding through the private constructor
 * only if none is missing. Because the fields are final and assigned once, a binding keeps
 * pointing at the views of the tree it was bound to, so re-inflating needs a new binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class BeginnerStep1MergeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioLeft;

  @NonNull
  public final ImageView ivAudioRight;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final LinearLayout llPinyinYi;

  @NonNull
  public final TextView tvHanziOne;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPinyinI;

  @NonNull
  public final TextView tvPinyinTitle;

  @NonNull
  public final TextView tvPinyinY;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvYi;

  /**
   * Private, so bind is the only way to create an instance; it receives views already checked for
   * null and stores them unchanged.
   */
  private BeginnerStep1MergeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioLeft, @NonNull ImageView ivAudioRight, @NonNull ImageView ivGuide,
      @NonNull ImageView ivGuide2, @NonNull LinearLayout llPinyinYi, @NonNull TextView tvHanziOne,
      @NonNull TextView tvNextStep, @NonNull TextView tvPinyinI, @NonNull TextView tvPinyinTitle,
      @NonNull TextView tvPinyinY, @NonNull TextView tvY, @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.ivAudioLeft = ivAudioLeft;
    this.ivAudioRight = ivAudioRight;
    this.ivGuide = ivGuide;
    this.ivGuide2 = ivGuide2;
    this.llPinyinYi = llPinyinYi;
    this.tvHanziOne = tvHanziOne;
    this.tvNextStep = tvNextStep;
    this.tvPinyinI = tvPinyinI;
    this.tvPinyinTitle = tvPinyinTitle;
    this.tvPinyinY = tvPinyinY;
    this.tvY = tvY;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep1MergeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, leaving the caller to attach getRoot() and to supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep1MergeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because inflating with true returns the parent, not the layout root
    // that bind needs; the parent still drives layout params, and addView below performs the
    // attach. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.beginner_step1_merge_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerStep1MergeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_audio_left;
      ImageView ivAudioLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLeft == null) {
        break missingId;
      }

      id = R.id.iv_audio_right;
      ImageView ivAudioRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRight == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.ll_pinyin_yi;
      // The lookup's target type is inferred from the variable, so an ll_pinyin_yi view that is
      // not a LinearLayout fails with ClassCastException rather than reaching the null check.
      LinearLayout llPinyinYi = ViewBindings.findChildViewById(rootView, id);
      if (llPinyinYi == null) {
        break missingId;
      }

      id = R.id.tv_hanzi_one;
      TextView tvHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHanziOne == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_pinyin_i;
      TextView tvPinyinI = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinI == null) {
        break missingId;
      }

      id = R.id.tv_pinyin_title;
      TextView tvPinyinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinTitle == null) {
        break missingId;
      }

      id = R.id.tv_pinyin_y;
      TextView tvPinyinY = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinY == null) {
        break missingId;
      }

      id = R.id.tv_y;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the ConstraintLayout cast throws
      // ClassCastException if the layout's root is another class.
      return new BeginnerStep1MergeFragmentBinding((ConstraintLayout) rootView, ivAudioLeft,
          ivAudioRight, ivGuide, ivGuide2, llPinyinYi, tvHanziOne, tvNextStep, tvPinyinI,
          tvPinyinTitle, tvPinyinY, tvY, tvYi);
    }
    // Only the first missing view in lookup order is reported. If both iv_guide2 and tv_yi are
    // absent, id holds iv_guide2 when the break happens, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
