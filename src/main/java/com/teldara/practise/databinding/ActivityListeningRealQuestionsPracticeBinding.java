/*
 * Binds the activity_listening_real_questions_practice layout to typed fields. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up ten required descendants in
 * a fixed order and calls the private constructor only when all of them are found. getRoot then
 * returns the LinearLayout root, and any absent view ends construction with an exception that
 * names it.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ActivityListeningRealQuestionsPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPractiseContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivTitleClock;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar tlwlTopToolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  private ActivityListeningRealQuestionsPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPractiseContainer, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivRightMore, @NonNull ImageView ivTitleClock,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llTitle, @NonNull Toolbar tlwlTopToolbar,
      @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPractiseContainer = flPractiseContainer;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightMore = ivRightMore;
    this.ivTitleClock = ivTitleClock;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.tlwlTopToolbar = tlwlTopToolbar;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningRealQuestionsPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningRealQuestionsPracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. parent
    // only supplies layout params, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_listening_real_questions_practice, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningRealQuestionsPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. A break leaves id holding the ID that failed,
    // and only a pass through all ten lookups reaches the return.
    missingId: {
      id = R.id.fl_practise_container;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this ID but another class throws ClassCastException instead of reaching the null check.
      FrameLayout flPractiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPractiseContainer == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_title_clock;
      ImageView ivTitleClock = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClock == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tlwl_top_toolbar;
      Toolbar tlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityListeningRealQuestionsPracticeBinding((LinearLayout) rootView,
          flPractiseContainer, ivLeft, ivRight, ivRightMore, ivTitleClock, llRight, llTitle,
          tlwlTopToolbar, tvLeft, tvTitle);
    }
    // Example: if fl_practise_container and iv_left exist but iv_right does not, id still holds
    // R.id.iv_right and the later seven lookups never run. The message then ends with the full
    // name in package:id/iv_right form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
