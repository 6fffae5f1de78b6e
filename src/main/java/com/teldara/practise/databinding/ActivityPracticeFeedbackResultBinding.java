/*
 * Holds typed references to the three required child views of the
 * activity_practice_feedback_result layout, whose root is a LinearLayout. Both inflate overloads
 * inflate the layout and pass its root to bind. Callers that already have an inflated view can
 * call bind directly. bind looks up each child by ID, passes the views to the private constructor,
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ActivityPracticeFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout llPracticeFeedbackResultTitle;

  private ActivityPracticeFeedbackResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivLeft,
      @NonNull FrameLayout llPracticeFeedbackResultTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLeft = ivLeft;
    this.llPracticeFeedbackResultTitle = llPracticeFeedbackResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from parent's
    // layout params without adding it. With attach true, inflate would return parent instead of
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_practice_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeFeedbackResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the one shared error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_practice_feedback_result_title;
      FrameLayout llPracticeFeedbackResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeFeedbackResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not the missing-view message.
      return new ActivityPracticeFeedbackResultBinding((LinearLayout) rootView, btnSubmit, ivLeft,
          llPracticeFeedbackResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
