/*
 * Binds the practice_activity_real_question_wrong_question_practice layout, a LinearLayout root
 * holding a FrameLayout container and an included toolbar. inflate builds the tree and passes the
 * root to bind. bind looks up the container and then the include. The include is wrapped by
 * IncludePracticeTopTitleBinding.bind, so the toolbar's own required views are checked as well.
 * The first view that cannot be found is named in a NullPointerException.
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

public final class PracticeActivityRealQuestionWrongQuestionPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by the id fl_practise_container.
   */
  @NonNull
  public final FrameLayout flPractiseContainer;

  /**
   * Nested binding built from the view with id in_tlwl_top_toolbar, giving typed access to the
   * included toolbar's views.
   */
  @NonNull
  public final IncludePracticeTopTitleBinding inTlwlTopToolbar;

  private PracticeActivityRealQuestionWrongQuestionPracticeBinding(@NonNull LinearLayout rootView,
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
  public static PracticeActivityRealQuestionWrongQuestionPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongQuestionPracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is done by addView
    // when requested.
    View root = inflater.inflate(R.layout.practice_activity_real_question_wrong_question_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionWrongQuestionPracticeBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The container is checked before the toolbar, so if both are absent the message names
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
      // Any failure inside the include's bind surfaces from there, after both ids here have been
      // found.
      IncludePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new PracticeActivityRealQuestionWrongQuestionPracticeBinding((LinearLayout) rootView,
          flPractiseContainer, binding_inTlwlTopToolbar);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
