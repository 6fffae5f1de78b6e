/*
 * Binds the practice_item_test_paper_content layout, which has a FrameLayout root and the same
 * twelve view ids and field types that PracticeItemRealQuestionTestPaperBinding reads from its own
 * layout. inflate creates the view tree and passes it to bind. bind resolves the ids one by one
 * and returns a binding only when every view is present; otherwise it throws an exception naming
 * the first id it could not find. Fields are public and final, set once in the private
 * constructor, so a binding's views never change or become null after creation.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemTestPaperContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAreaCl;

  @NonNull
  public final ContentLoadingProgressBar bottomPb;

  @NonNull
  public final FrameLayout bottomRightFl;

  @NonNull
  public final AppCompatImageView bottomRightIv;

  @NonNull
  public final LinearLayoutCompat pathFailLl;

  @NonNull
  public final AppCompatTextView pathFailTv;

  @NonNull
  public final LinearLayoutCompat pathSuccessLl;

  @NonNull
  public final AppCompatTextView pathSuccessTv;

  @NonNull
  public final ConstraintLayout testPaperCl;

  @NonNull
  public final AppCompatImageView titleIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView valueTv;

  /**
   * Private, so the only route to an instance is bind, after all twelve lookups have succeeded.
   */
  private PracticeItemTestPaperContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomAreaCl, @NonNull ContentLoadingProgressBar bottomPb,
      @NonNull FrameLayout bottomRightFl, @NonNull AppCompatImageView bottomRightIv,
      @NonNull LinearLayoutCompat pathFailLl, @NonNull AppCompatTextView pathFailTv,
      @NonNull LinearLayoutCompat pathSuccessLl, @NonNull AppCompatTextView pathSuccessTv,
      @NonNull ConstraintLayout testPaperCl, @NonNull AppCompatImageView titleIv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.bottomAreaCl = bottomAreaCl;
    this.bottomPb = bottomPb;
    this.bottomRightFl = bottomRightFl;
    this.bottomRightIv = bottomRightIv;
    this.pathFailLl = pathFailLl;
    this.pathFailTv = pathFailTv;
    this.pathSuccessLl = pathSuccessLl;
    this.pathSuccessTv = pathSuccessTv;
    this.testPaperCl = testPaperCl;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemTestPaperContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes get no container-supplied params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemTestPaperContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent with attach set to false gives the root layout params
    // matching the parent's type, while returning the root instead of the parent. Any attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.practice_item_test_paper_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemTestPaperContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id still set to that view's id. For example, if titleIv and
    // valueTv are both absent, id is R.id.titleIv at the break, because titleIv is checked first.
    missingId: {
      id = R.id.bottomAreaCl;
      ConstraintLayout bottomAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaCl == null) {
        break missingId;
      }

      id = R.id.bottomPb;
      ContentLoadingProgressBar bottomPb = ViewBindings.findChildViewById(rootView, id);
      if (bottomPb == null) {
        break missingId;
      }

      id = R.id.bottomRightFl;
      FrameLayout bottomRightFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightFl == null) {
        break missingId;
      }

      id = R.id.bottomRightIv;
      AppCompatImageView bottomRightIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightIv == null) {
        break missingId;
      }

      id = R.id.pathFailLl;
      LinearLayoutCompat pathFailLl = ViewBindings.findChildViewById(rootView, id);
      if (pathFailLl == null) {
        break missingId;
      }

      id = R.id.pathFailTv;
      AppCompatTextView pathFailTv = ViewBindings.findChildViewById(rootView, id);
      if (pathFailTv == null) {
        break missingId;
      }

      id = R.id.pathSuccessLl;
      LinearLayoutCompat pathSuccessLl = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessLl == null) {
        break missingId;
      }

      id = R.id.pathSuccessTv;
      AppCompatTextView pathSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessTv == null) {
        break missingId;
      }

      id = R.id.testPaperCl;
      ConstraintLayout testPaperCl = ViewBindings.findChildViewById(rootView, id);
      if (testPaperCl == null) {
        break missingId;
      }

      id = R.id.titleIv;
      AppCompatImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new PracticeItemTestPaperContentBinding((FrameLayout) rootView, bottomAreaCl,
          bottomPb, bottomRightFl, bottomRightIv, pathFailLl, pathFailTv, pathSuccessLl,
          pathSuccessTv, testPaperCl, titleIv, titleTv, valueTv);
    }
    // getResourceName maps the stored id to its package:type/entry name, such as one ending in
    // id/titleIv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built when a view is missing, so the failure surfaces here rather than later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
