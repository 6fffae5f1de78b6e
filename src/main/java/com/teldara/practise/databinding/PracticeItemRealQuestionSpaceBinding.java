/*
 * Wraps an inflated practice_item_real_question_space layout in a ViewBinding that holds only its
 * FrameLayout root, since no child views are looked up by id.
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

public final class PracticeItemRealQuestionSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PracticeItemRealQuestionSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.practice_item_real_question_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionSpaceBinding bind(@NonNull View rootView) {
    // This runtime check backs up the @NonNull annotation. A root that is not a FrameLayout
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PracticeItemRealQuestionSpaceBinding((FrameLayout) rootView);
  }
}
