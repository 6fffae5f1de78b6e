/*
 * Wraps the practice_activity_real_question_wrong_book layout, whose root FrameLayout is the one
 * view exposed. bind does no id lookups: it checks that the root is non-null and casts it for both
 * the root and the public field.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class PracticeActivityRealQuestionWrongBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout activityRealQuestionBookFl;

  private PracticeActivityRealQuestionWrongBookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRealQuestionBookFl) {
    this.rootView = rootView;
    this.activityRealQuestionBookFl = activityRealQuestionBookFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; attaching happens through addView below.
    View root = inflater.inflate(R.layout.practice_activity_real_question_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongBookBinding bind(@NonNull View rootView) {
    // Guards against null because casting null would not fail on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout activityRealQuestionBookFl = (FrameLayout) rootView;

    FrameLayout flRoot = (FrameLayout) rootView;

    return new PracticeActivityRealQuestionWrongBookBinding(flRoot, activityRealQuestionBookFl);
  }
}
