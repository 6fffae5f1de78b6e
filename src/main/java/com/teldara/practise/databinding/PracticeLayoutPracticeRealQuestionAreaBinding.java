/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout and a nested tab section, and
 * exposes both as final fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id, wraps the nested section in its own tab binding,
 * and throws if any child is absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeLayoutPracticeRealQuestionAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout illustrateEnterFl;

  /**
   * Holds a full binding for the nested section rather than the bare view, so the section's inner
   * views are reachable through this field.
   */
  @NonNull
  public final PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl;

  private PracticeLayoutPracticeRealQuestionAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout illustrateEnterFl,
      @NonNull PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl) {
    this.rootView = rootView;
    this.illustrateEnterFl = illustrateEnterFl;
    this.realQuestionGroupCl = realQuestionGroupCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.practice_layout_practice_real_question_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id at the first missing view; for
    // example, if illustrateEnterFl is found but realQuestionGroupCl is not, the exception names
    // realQuestionGroupCl.
    missingId: {
      id = R.id.illustrateEnterFl;
      FrameLayout illustrateEnterFl = ViewBindings.findChildViewById(rootView, id);
      if (illustrateEnterFl == null) {
        break missingId;
      }

      id = R.id.realQuestionGroupCl;
      View realQuestionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (realQuestionGroupCl == null) {
        break missingId;
      }
      // The nested bind repeats the same checks on this subtree and throws its own missing-id
      // exception if its indicator is absent.
      PracticeLayoutPracticeRealQuestionTabBinding binding_realQuestionGroupCl = PracticeLayoutPracticeRealQuestionTabBinding.bind(realQuestionGroupCl);

      return new PracticeLayoutPracticeRealQuestionAreaBinding((ConstraintLayout) rootView,
          illustrateEnterFl, binding_realQuestionGroupCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
