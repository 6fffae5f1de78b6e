/*
 * Wraps the practice_activity_real_question_favorite layout, whose root is itself the single
 * FrameLayout exposed, so bind needs no child lookups. inflate builds the tree and bind only
 * checks and casts the root.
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

public final class PracticeActivityRealQuestionFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than by id.
   */
  @NonNull
  public final FrameLayout activityRealQuestionFavoriteFl;

  private PracticeActivityRealQuestionFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRealQuestionFavoriteFl) {
    this.rootView = rootView;
    this.activityRealQuestionFavoriteFl = activityRealQuestionFavoriteFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.practice_activity_real_question_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoriteBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout activityRealQuestionFavoriteFl = (FrameLayout) rootView;

    FrameLayout flRoot = (FrameLayout) rootView;

    return new PracticeActivityRealQuestionFavoriteBinding(flRoot, activityRealQuestionFavoriteFl);
  }
}
