/*
 * Wraps the practice_activity_real_question_wrong_record layout. Its root FrameLayout is the only
 * bound view, so bind does no child lookup and exposes that root under two names. Both inflate
 * overloads end in bind.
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

public final class PracticeActivityRealQuestionWrongRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout activityRealQuestionRecordFl;

  private PracticeActivityRealQuestionWrongRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRealQuestionRecordFl) {
    this.rootView = rootView;
    this.activityRealQuestionRecordFl = activityRealQuestionRecordFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attaching is
    // done by hand below, which throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.practice_activity_real_question_wrong_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    FrameLayout activityRealQuestionRecordFl = (FrameLayout) rootView;

    return new PracticeActivityRealQuestionWrongRecordBinding((FrameLayout) rootView,
        activityRealQuestionRecordFl);
  }
}
