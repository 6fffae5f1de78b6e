/*
 * Inflates or wraps the item_word_study_header layout and holds typed references to its
 * ConstraintLayout root and nine descendant views, including a nested ConstraintLayout and a
 * LinearLayoutCompat. bind looks up the nine IDs one after another and constructs the holder only
 * when all are found. The first missing one stops the search and is named in a
 * NullPointerException. The inflate overloads differ only in whether a parent shapes the root's
 * layout parameters and whether the root is added to it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemWordStudyHeaderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the view passed to bind, not one found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioPlayAnim;

  @NonNull
  public final FrameLayout audioPlayAnimFl;

  @NonNull
  public final FrameLayout hideFl;

  @NonNull
  public final TextView hideTv;

  /**
   * A ConstraintLayout found by ID inside the root, so it is distinct from rootView even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout pinYinCl;

  @NonNull
  public final LinearLayoutCompat pinYinLl;

  @NonNull
  public final AppCompatTextView pinyinContentTv;

  @NonNull
  public final AppCompatTextView pinyinTitleTv;

  @NonNull
  public final AppCompatTextView wordTitleTv;

  /**
   * Private, so instances exist only after bind has found every view; the argument order must
   * match the call in bind.
   */
  private ItemWordStudyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioPlayAnim, @NonNull FrameLayout audioPlayAnimFl,
      @NonNull FrameLayout hideFl, @NonNull TextView hideTv, @NonNull ConstraintLayout pinYinCl,
      @NonNull LinearLayoutCompat pinYinLl, @NonNull AppCompatTextView pinyinContentTv,
      @NonNull AppCompatTextView pinyinTitleTv, @NonNull AppCompatTextView wordTitleTv) {
    this.rootView = rootView;
    this.audioPlayAnim = audioPlayAnim;
    this.audioPlayAnimFl = audioPlayAnimFl;
    this.hideFl = hideFl;
    this.hideTv = hideTv;
    this.pinYinCl = pinYinCl;
    this.pinYinLl = pinYinLl;
    this.pinyinContentTv = pinyinContentTv;
    this.pinyinTitleTv = pinyinTitleTv;
    this.wordTitleTv = wordTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The explicit addView below runs
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_study_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both hideFl and wordTitleTv are missing, the search
    // stops at hideFl and the message names it.
    missingId: {
      id = R.id.audioPlayAnim;
      LottieAnimationView audioPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnim == null) {
        break missingId;
      }

      id = R.id.audioPlayAnimFl;
      FrameLayout audioPlayAnimFl = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnimFl == null) {
        break missingId;
      }

      id = R.id.hideFl;
      FrameLayout hideFl = ViewBindings.findChildViewById(rootView, id);
      if (hideFl == null) {
        break missingId;
      }

      // The ID is hide_tv while the field is hideTv, so the layout must use the snake-case ID for
      // this view.
      id = R.id.hide_tv;
      TextView hideTv = ViewBindings.findChildViewById(rootView, id);
      if (hideTv == null) {
        break missingId;
      }

      id = R.id.pinYinCl;
      ConstraintLayout pinYinCl = ViewBindings.findChildViewById(rootView, id);
      if (pinYinCl == null) {
        break missingId;
      }

      id = R.id.pinYinLl;
      LinearLayoutCompat pinYinLl = ViewBindings.findChildViewById(rootView, id);
      if (pinYinLl == null) {
        break missingId;
      }

      id = R.id.pinyinContentTv;
      AppCompatTextView pinyinContentTv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinContentTv == null) {
        break missingId;
      }

      id = R.id.pinyinTitleTv;
      AppCompatTextView pinyinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinTitleTv == null) {
        break missingId;
      }

      id = R.id.wordTitleTv;
      AppCompatTextView wordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTitleTv == null) {
        break missingId;
      }

      // The cast assumes the header layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemWordStudyHeaderBinding((ConstraintLayout) rootView, audioPlayAnim,
          audioPlayAnimFl, hideFl, hideTv, pinYinCl, pinYinLl, pinyinContentTv, pinyinTitleTv,
          wordTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
