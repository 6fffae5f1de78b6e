/*
 * Binds the views of the activity_wrong_question_book layout to typed fields: a button, a
 * CircleProgress, an image, four LinearLayouts, a FrameLayout and six TextViews, all under a
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when all
 * fourteen are present; otherwise it throws NullPointerException naming the first missing id.
 * Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.circleprogress.CircleProgress;
import com.teldara.practise.R;

public final class ActivityWrongQuestionBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind constructs only
   * after every lookup succeeded, so none is null on a returned instance.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircleProgress cpProgress;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llQuestionMode;

  @NonNull
  public final LinearLayout llQuestionNumber;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final FrameLayout llWrongQuestionTitle;

  @NonNull
  public final TextView tvEveryNum;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSolvedNum;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private ActivityWrongQuestionBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CircleProgress cpProgress, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llQuestionMode,
      @NonNull LinearLayout llQuestionNumber, @NonNull LinearLayout llSubject,
      @NonNull FrameLayout llWrongQuestionTitle, @NonNull TextView tvEveryNum,
      @NonNull TextView tvMode, @NonNull TextView tvRight, @NonNull TextView tvSolvedNum,
      @NonNull TextView tvSubjectName, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cpProgress = cpProgress;
    this.ivLeft = ivLeft;
    this.llContentContainer = llContentContainer;
    this.llQuestionMode = llQuestionMode;
    this.llQuestionNumber = llQuestionNumber;
    this.llSubject = llSubject;
    this.llWrongQuestionTitle = llWrongQuestionTitle;
    this.tvEveryNum = tvEveryNum;
    this.tvMode = tvMode;
    this.tvRight = tvRight;
    this.tvSolvedNum = tvSolvedNum;
    this.tvSubjectName = tvSubjectName;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so the inflater
    // can build the root's layout params from the layout's attributes, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_wrong_question_book, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionBookBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labelled block has two exits: the return at its end when every view was found, or a
    // break at the first null lookup, which falls through to the throw below. id is declared
    // outside the block so it is still readable there.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first absent one in this sequence is named.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cp_progress;
      CircleProgress cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_question_mode;
      LinearLayout llQuestionMode = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionMode == null) {
        break missingId;
      }

      id = R.id.ll_question_number;
      LinearLayout llQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionNumber == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_wrong_question_title;
      FrameLayout llWrongQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWrongQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_every_num;
      TextView tvEveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryNum == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_solved_num;
      TextView tvSolvedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvedNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast needs the root itself to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityWrongQuestionBookBinding((LinearLayout) rootView, btnSubmit, cpProgress,
          ivLeft, llContentContainer, llQuestionMode, llQuestionNumber, llSubject,
          llWrongQuestionTitle, tvEveryNum, tvMode, tvRight, tvSolvedNum, tvSubjectName,
          tvTotalNum);
    }
    // For example, if btn_submit is found but cp_progress is not, id still holds R.id.cp_progress
    // at the break, so the message ends with its resource name, of the form
    // package:id/cp_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
