/*
 * Holds typed references to the views of the include_child_question_foot_button layout, whose root
 * is a FrameLayout. Both inflate overloads end in bind, which looks up six child views by id and
 * passes them to the private constructor, so any instance has every field set. Callers may inflate
 * a new copy or bind a tree inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeChildQuestionFootButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout answerSheetsFl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout doNotUnderstandCl;

  @NonNull
  public final AppCompatTextView doNotUnderstandTv;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private IncludeChildQuestionFootButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerSheetsFl, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout doNotUnderstandCl, @NonNull AppCompatTextView doNotUnderstandTv,
      @NonNull FrameLayout flSubmit, @NonNull LinearLayoutCompat llSubmit) {
    this.rootView = rootView;
    this.answerSheetsFl = answerSheetsFl;
    this.btnSubmit = btnSubmit;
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
  public static IncludeChildQuestionFootButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildQuestionFootButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; a given parent only supplies layout params for the root. Attaching by
    // hand below keeps bind working on the inflated root, not on the parent.
    View root = inflater.inflate(R.layout.include_child_question_foot_button, parent, false);
    // True with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildQuestionFootButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Any null breaks to the throw below, so only the first missing id in this order is reported:
    // with btn_submit and ll_submit both absent, the message names btn_submit.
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

      // Throws ClassCastException if rootView is not a FrameLayout, even with all six children
      // found.
      return new IncludeChildQuestionFootButtonBinding((FrameLayout) rootView, answerSheetsFl,
          btnSubmit, doNotUnderstandCl, doNotUnderstandTv, flSubmit, llSubmit);
    }
    // Reached only by a break; getResourceName gives the package:type/name form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
