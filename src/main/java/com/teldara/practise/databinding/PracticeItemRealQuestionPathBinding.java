/*
 * Binds an item layout whose FrameLayout root wraps a ConstraintLayout (pathRootCl) along with
 * progress, title, value and spacing views. Either inflate overload inflates detached, optionally
 * adds the root to a parent, and passes it to bind. bind searches for all ten children in order
 * and builds the instance only when each is found, so every public field is non-null. The first
 * missing child aborts with a NullPointerException naming it. Ids such as bottomPb and valueTv are
 * the same R.id constants used by the path-area content binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemRealQuestionPathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar bottomPb;

  @NonNull
  public final FrameLayout bottomRightFl;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space pathAreaSpace;

  @NonNull
  public final ConstraintLayout pathRootCl;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final AppCompatTextView successDescTv;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView valueTv;

  /**
   * Private, so instances exist only after bind has checked every view.
   */
  private PracticeItemRealQuestionPathBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar bottomPb, @NonNull FrameLayout bottomRightFl,
      @NonNull Space bottomSpace, @NonNull Space pathAreaSpace, @NonNull ConstraintLayout pathRootCl,
      @NonNull View splitLineView, @NonNull AppCompatTextView successDescTv,
      @NonNull AppCompatImageView titleBackIv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.bottomPb = bottomPb;
    this.bottomRightFl = bottomRightFl;
    this.bottomSpace = bottomSpace;
    this.pathAreaSpace = pathAreaSpace;
    this.pathRootCl = pathRootCl;
    this.splitLineView = splitLineView;
    this.successDescTv = successDescTv;
    this.titleBackIv = titleBackIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding is done below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.practice_item_real_question_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionPathBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // Each null lookup breaks to the throw. Order matters only for which id the message names when
    // several views are missing.
    missingId: {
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

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.pathAreaSpace;
      Space pathAreaSpace = ViewBindings.findChildViewById(rootView, id);
      if (pathAreaSpace == null) {
        break missingId;
      }

      // Unlike the path-area content binding, this ConstraintLayout is a child found by lookup
      // rather than the root itself.
      id = R.id.pathRootCl;
      ConstraintLayout pathRootCl = ViewBindings.findChildViewById(rootView, id);
      if (pathRootCl == null) {
        break missingId;
      }

      id = R.id.splitLineView;
      // This is looked up as a plain View, so any view type with this id is accepted here.
      View splitLineView = ViewBindings.findChildViewById(rootView, id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.successDescTv;
      AppCompatTextView successDescTv = ViewBindings.findChildViewById(rootView, id);
      if (successDescTv == null) {
        break missingId;
      }

      id = R.id.titleBackIv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PracticeItemRealQuestionPathBinding((FrameLayout) rootView, bottomPb, bottomRightFl,
          bottomSpace, pathAreaSpace, pathRootCl, splitLineView, successDescTv, titleBackIv, titleTv,
          valueTv);
    }
    // id holds the constant that failed, for example R.id.splitLineView, which getResourceName
    // turns into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
