/*
 * Binds the practice_activity_real_question_wrong_question_review layout, whose LinearLayout root
 * holds a FrameLayout container and an included toolbar. inflate builds the tree and hands the
 * root to bind. bind finds the container and the include by id and wraps the include with
 * IncludePracticeTopTitleBinding.bind. A missing view makes bind throw a NullPointerException with
 * that view's resource name, and no binding is returned.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeActivityRealQuestionWrongQuestionReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the root with the id fl_practise_container.
   */
  @NonNull
  public final FrameLayout flPractiseContainer;

  /**
   * Wraps the view with id in_tlwl_top_toolbar in its own binding, which checks the toolbar's
   * views when built.
   */
  @NonNull
  public final IncludePracticeTopTitleBinding inTlwlTopToolbar;

  private PracticeActivityRealQuestionWrongQuestionReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPractiseContainer,
      @NonNull IncludePracticeTopTitleBinding inTlwlTopToolbar) {
    this.rootView = rootView;
    this.flPractiseContainer = flPractiseContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongQuestionReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongQuestionReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.practice_activity_real_question_wrong_question_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongQuestionReviewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run container first, then toolbar, so with both absent the error reports
    // fl_practise_container.
    missingId: {
      id = R.id.fl_practise_container;
      FrameLayout flPractiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPractiseContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Errors from views missing inside the include are thrown by this call.
      IncludePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new PracticeActivityRealQuestionWrongQuestionReviewBinding((LinearLayout) rootView,
          flPractiseContainer, binding_inTlwlTopToolbar);
    }
    // Reached only by a break, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
