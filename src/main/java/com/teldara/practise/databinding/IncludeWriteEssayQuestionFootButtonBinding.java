/*
 * Gives typed, final references to the footer views of the
 * include_write_essay_question_foot_button layout, so callers can reach them without their own
 * findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up each of the eight child views
 * by ID and passes them, with the root, to the private constructor. Because every field is final,
 * a binding keeps the views found at bind time for its whole life.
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

public final class IncludeWriteEssayQuestionFootButtonBinding implements ViewBinding {
  /**
   * The root of the inflated layout is exposed only through getRoot, which returns the FrameLayout
   * type rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout answerSheetsFl;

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

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * public fields can hold null.
   */
  private IncludeWriteEssayQuestionFootButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerSheetsFl, @NonNull Button btnSubmit,
      @NonNull CardView cbLoading, @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull ConstraintLayout doNotUnderstandCl, @NonNull AppCompatTextView doNotUnderstandTv,
      @NonNull FrameLayout flSubmit, @NonNull LinearLayoutCompat llSubmit) {
    this.rootView = rootView;
    this.answerSheetsFl = answerSheetsFl;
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
  public static IncludeWriteEssayQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflater cannot build layout params for any
    // particular container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWriteEssayQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params suited to
    // parent without adding the view. Adding it is left to the explicit step below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_write_essay_question_foot_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWriteEssayQuestionFootButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching. When a check breaks out of this block,
    // id therefore holds the first ID not found, checked in the order answerSheetsFl, btn_submit,
    // cb_loading and so on, and the code below reports it.
    missingId: {
      id = R.id.answerSheetsFl;
      FrameLayout answerSheetsFl = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetsFl == null) {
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

      // The cast expects the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, not the missing-view error.
      return new IncludeWriteEssayQuestionFootButtonBinding((FrameLayout) rootView, answerSheetsFl,
          btnSubmit, cbLoading, circularProgressBar, doNotUnderstandCl, doNotUnderstandTv, flSubmit,
          llSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing submit
    // button is reported with a name ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
