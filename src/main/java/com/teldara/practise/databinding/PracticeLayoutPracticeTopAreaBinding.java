/*
 * Binds the top-area layout, whose ConstraintLayout root holds three FrameLayouts, three image
 * views, three text views and one plain View. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up all ten children by id in a fixed order, stops at the
 * first one absent and throws with its resource name. If every child is found, it returns a
 * binding whose final fields keep those views for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeLayoutPracticeTopAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout doQuestionRecordFl;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout practiceTopCl;

  @NonNull
  public final FrameLayout questionFavoriteFl;

  @NonNull
  public final AppCompatImageView questionRecordIv;

  @NonNull
  public final AppCompatTextView questionRecordTv;

  @NonNull
  public final AppCompatImageView topicCollectionIv;

  @NonNull
  public final AppCompatTextView topicCollectionTv;

  /**
   * Typed only as View, so whatever view class carries this id is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View wrongQuestionBookBottomView;

  @NonNull
  public final FrameLayout wrongQuestionBookFl;

  @NonNull
  public final AppCompatImageView wrongQuestionBookIv;

  @NonNull
  public final AppCompatTextView wrongQuestionBookTv;

  private PracticeLayoutPracticeTopAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout doQuestionRecordFl, @NonNull ConstraintLayout practiceTopCl,
      @NonNull FrameLayout questionFavoriteFl, @NonNull AppCompatImageView questionRecordIv,
      @NonNull AppCompatTextView questionRecordTv, @NonNull AppCompatImageView topicCollectionIv,
      @NonNull AppCompatTextView topicCollectionTv, @NonNull View wrongQuestionBookBottomView,
      @NonNull FrameLayout wrongQuestionBookFl, @NonNull AppCompatImageView wrongQuestionBookIv,
      @NonNull AppCompatTextView wrongQuestionBookTv) {
    this.rootView = rootView;
    this.doQuestionRecordFl = doQuestionRecordFl;
    this.practiceTopCl = practiceTopCl;
    this.questionFavoriteFl = questionFavoriteFl;
    this.questionRecordIv = questionRecordIv;
    this.questionRecordTv = questionRecordTv;
    this.topicCollectionIv = topicCollectionIv;
    this.topicCollectionTv = topicCollectionTv;
    this.wrongQuestionBookBottomView = wrongQuestionBookBottomView;
    this.wrongQuestionBookFl = wrongQuestionBookFl;
    this.wrongQuestionBookIv = wrongQuestionBookIv;
    this.wrongQuestionBookTv = wrongQuestionBookTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeLayoutPracticeTopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeLayoutPracticeTopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below, and with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.practice_layout_practice_top_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeLayoutPracticeTopAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose the first nine lookups succeed but wrongQuestionBookTv is absent: id still holds
    // R.id.wrongQuestionBookTv when the break reaches the throw below, so the message names that
    // view. When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.doQuestionRecordFl;
      FrameLayout doQuestionRecordFl = ViewBindings.findChildViewById(rootView, id);
      if (doQuestionRecordFl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step leaves id untouched; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout practiceTopCl = (ConstraintLayout) rootView;

      id = R.id.questionFavoriteFl;
      FrameLayout questionFavoriteFl = ViewBindings.findChildViewById(rootView, id);
      if (questionFavoriteFl == null) {
        break missingId;
      }

      id = R.id.questionRecordIv;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class throws ClassCastException rather than
      // reaching the null check.
      AppCompatImageView questionRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (questionRecordIv == null) {
        break missingId;
      }

      id = R.id.questionRecordTv;
      AppCompatTextView questionRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (questionRecordTv == null) {
        break missingId;
      }

      id = R.id.topicCollectionIv;
      AppCompatImageView topicCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (topicCollectionIv == null) {
        break missingId;
      }

      id = R.id.topicCollectionTv;
      AppCompatTextView topicCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (topicCollectionTv == null) {
        break missingId;
      }

      id = R.id.wrongQuestionBookBottomView;
      View wrongQuestionBookBottomView = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionBookBottomView == null) {
        break missingId;
      }

      id = R.id.wrongQuestionBookFl;
      FrameLayout wrongQuestionBookFl = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionBookFl == null) {
        break missingId;
      }

      id = R.id.wrongQuestionBookIv;
      AppCompatImageView wrongQuestionBookIv = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionBookIv == null) {
        break missingId;
      }

      id = R.id.wrongQuestionBookTv;
      AppCompatTextView wrongQuestionBookTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionBookTv == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; several arguments
      // share a type, so a swap would still compile but bind the wrong views to fields.
      return new PracticeLayoutPracticeTopAreaBinding((ConstraintLayout) rootView,
          doQuestionRecordFl, practiceTopCl, questionFavoriteFl, questionRecordIv,
          questionRecordTv, topicCollectionIv, topicCollectionTv, wrongQuestionBookBottomView,
          wrongQuestionBookFl, wrongQuestionBookIv, wrongQuestionBookTv);
    }
    // getResourceName turns the int id back into its package:type/name form for the message; this
    // line runs only after a break, and each break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
