/*
 * Binds activity_exercise_part, a FrameLayout root holding two ImageViews, three TextViews and a
 * ConstraintLayout. bind resolves them in field order and stops at the first id it cannot find,
 * throwing a NullPointerException with that id's resource name. fl is never looked up: it is the
 * root itself, so fl and getRoot() are the same FrameLayout. Both inflate overloads end in bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityExercisePartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answerTipTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView continueTv;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView partTv;

  @NonNull
  public final ImageView topIv;

  private ActivityExercisePartBinding(@NonNull FrameLayout rootView, @NonNull TextView answerTipTv,
      @NonNull ImageView backIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView continueTv, @NonNull FrameLayout fl, @NonNull TextView partTv,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.answerTipTv = answerTipTv;
    this.backIv = backIv;
    this.constraintLayout = constraintLayout;
    this.continueTv = continueTv;
    this.fl = fl;
    this.partTv = partTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the FrameLayout root itself, which is what bind
    // needs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_exercise_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisePartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves the failing id for the message below.
    // For example, if answer_tip_tv is found but back_iv is absent, id equals R.id.back_iv and the
    // message names it.
    missingId: {
      id = R.id.answer_tip_tv;
      TextView answerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTipTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      // fl needs neither a lookup nor a null check because it is the root, cast. A root that is
      // not a FrameLayout throws ClassCastException here, before part_tv is ever looked up.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.part_tv;
      TextView partTv = ViewBindings.findChildViewById(rootView, id);
      if (partTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new ActivityExercisePartBinding((FrameLayout) rootView, answerTipTv, backIv,
          constraintLayout, continueTv, fl, partTv, topIv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
