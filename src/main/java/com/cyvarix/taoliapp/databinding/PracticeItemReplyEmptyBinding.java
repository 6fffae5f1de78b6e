/*
 * Binds the practice_item_reply_empty layout by exposing only its IndependentConstraintLayout
 * root, so bind does no child lookups and cannot fail on a missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemReplyEmptyBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  private PracticeItemReplyEmptyBinding(@NonNull IndependentConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemReplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, and attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_item_reply_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemReplyEmptyBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the cast. A non-null root
    // of another class fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PracticeItemReplyEmptyBinding((IndependentConstraintLayout) rootView);
  }
}
