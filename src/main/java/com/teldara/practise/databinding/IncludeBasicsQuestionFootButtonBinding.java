/*
 * Gives typed access to six views under a FrameLayout root: two FrameLayouts, a Button, a
 * ConstraintLayout, an AppCompatTextView and a LinearLayoutCompat. inflate builds the tree from
 * the layout resource and delegates to bind, and bind is also the entry point for a tree inflated
 * elsewhere. bind resolves the ids one after another, storing each in id before looking it up. It
 * throws a NullPointerException carrying the resource name of the first missing one, and on
 * success every public field is a non-null view.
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

public final class IncludeBasicsQuestionFootButtonBinding implements ViewBinding {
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

  private IncludeBasicsQuestionFootButtonBinding(@NonNull FrameLayout rootView,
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
  public static IncludeBasicsQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never called on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionFootButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the parent's layout params apply without adding the view. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_basics_question_foot_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionFootButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.answerSheetsFl;
      FrameLayout answerSheetsFl = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetsFl == null) {
        break missingId;
      }

      // btn_submit is the same id name that IncludeAssemblyOptionsQuestionResultBinding looks up.
      // The search here covers only views under this rootView, so a match in another tree is not
      // picked up.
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
      // The declared type is AppCompatTextView, so a view with this id of any other class fails
      // the cast on assignment rather than being reported as missing.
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

      // The root must itself be a FrameLayout for this cast. The six children were located beneath
      // it, not checked against it.
      return new IncludeBasicsQuestionFootButtonBinding((FrameLayout) rootView, answerSheetsFl,
          btnSubmit, doNotUnderstandCl, doNotUnderstandTv, flSubmit, llSubmit);
    }
    // Only the id stored by the last assignment before the break is named. For example, if
    // answerSheetsFl and fl_submit are both missing, the message names answerSheetsFl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
