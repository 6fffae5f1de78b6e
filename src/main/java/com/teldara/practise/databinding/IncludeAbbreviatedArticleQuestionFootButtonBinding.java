/*
 * Gives typed, final references to nine views of the
 * include_abbreviated_article_question_foot_button layout and to its FrameLayout root, mixing
 * platform widgets, AppCompat and ConstraintLayout containers, a CardView and a Material
 * CircularProgressIndicator. Unlike the answer bindings it holds no nested binding, so bind is a
 * flat run of nine lookups. The private constructor is called only from bind, which both inflate
 * overloads feed, and bind either returns with all nine fields set or throws naming the first id
 * it could not find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.teldara.practise.R;

public final class IncludeAbbreviatedArticleQuestionFootButtonBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root, returned as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of three FrameLayout fields; their ids, not their types, tell them apart.
   */
  @NonNull
  public final FrameLayout answerSheetsFl;

  @NonNull
  public final FrameLayout btnSubFl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cbLoading;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ConstraintLayout doNotUnderstandCl;

  @NonNull
  public final AppCompatTextView doNotUnderstandTv;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  private IncludeAbbreviatedArticleQuestionFootButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerSheetsFl, @NonNull FrameLayout btnSubFl, @NonNull Button btnSubmit,
      @NonNull CardView cbLoading, @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull ConstraintLayout doNotUnderstandCl, @NonNull AppCompatTextView doNotUnderstandTv,
      @NonNull FrameLayout flSubmit, @NonNull LinearLayoutCompat llSubmit) {
    this.rootView = rootView;
    this.answerSheetsFl = answerSheetsFl;
    this.btnSubFl = btnSubFl;
    this.btnSubmit = btnSubmit;
    this.cbLoading = cbLoading;
    this.circularProgressBar = circularProgressBar;
    this.doNotUnderstandCl = doNotUnderstandCl;
    this.doNotUnderstandTv = doNotUnderstandTv;
    this.flSubmit = flSubmit;
    this.llSubmit = llSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false means the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.include_abbreviated_article_question_foot_button, parent, false);
    // A true flag with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionFootButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each break carries id out of the block still set to the view that was missing; only the
    // failure path reaches the code after it.
    missingId: {
      // Order matters for reporting: if several ids are absent, the earliest in this sequence is
      // the one named.
      id = R.id.answerSheetsFl;
      FrameLayout answerSheetsFl = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetsFl == null) {
        break missingId;
      }

      id = R.id.btnSubFl;
      FrameLayout btnSubFl = ViewBindings.findChildViewById(rootView, id);
      if (btnSubFl == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_loading;
      CardView cbLoading = ViewBindings.findChildViewById(rootView, id);
      if (cbLoading == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandCl;
      ConstraintLayout doNotUnderstandCl = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandCl == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandTv;
      AppCompatTextView doNotUnderstandTv = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandTv == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // All nine lookups passed; the cast still requires the bound root to be a FrameLayout.
      return new IncludeAbbreviatedArticleQuestionFootButtonBinding((FrameLayout) rootView,
          answerSheetsFl, btnSubFl, btnSubmit, cbLoading, circularProgressBar, doNotUnderstandCl,
          doNotUnderstandTv, flSubmit, llSubmit);
    }
    // Example: if btn_submit and ll_submit are both absent, the search stops at btn_submit after
    // two successes, and only that id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
