/*
 * Binds the practice_include_top_daily_word layout, which holds two parallel groups of views. Each
 * group has a background image, a container, a line view, a tag image and a title text. inflate
 * builds the tree and hands its root to bind. bind looks up all ten children by id in a fixed
 * order, the daily-question group first and then the word group. Any absent child makes bind throw
 * before a binding is made.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class PracticeIncludeTopDailyWordBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot(). It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView practiceDailyQuestionBgIv;

  @NonNull
  public final ConstraintLayout practiceDailyQuestionCl;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View practiceDailyQuestionLineView;

  @NonNull
  public final AppCompatImageView practiceDailyQuestionTagIv;

  @NonNull
  public final AppCompatTextView practiceDailyQuestionTitleTv;

  @NonNull
  public final RoundedImageView practiceWordBgIv;

  @NonNull
  public final ConstraintLayout practiceWordCl;

  /**
   * A plain View like practiceDailyQuestionLineView, so any view type carrying this id satisfies
   * the binding.
   */
  @NonNull
  public final View practiceWordClLineView;

  @NonNull
  public final AppCompatImageView practiceWordClTagIv;

  @NonNull
  public final AppCompatTextView practiceWordClTitleTv;

  /**
   * Private; bind is its only caller and passes only non-null views, which the constructor stores
   * unchanged.
   */
  private PracticeIncludeTopDailyWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView practiceDailyQuestionBgIv,
      @NonNull ConstraintLayout practiceDailyQuestionCl,
      @NonNull View practiceDailyQuestionLineView,
      @NonNull AppCompatImageView practiceDailyQuestionTagIv,
      @NonNull AppCompatTextView practiceDailyQuestionTitleTv,
      @NonNull RoundedImageView practiceWordBgIv, @NonNull ConstraintLayout practiceWordCl,
      @NonNull View practiceWordClLineView, @NonNull AppCompatImageView practiceWordClTagIv,
      @NonNull AppCompatTextView practiceWordClTitleTv) {
    this.rootView = rootView;
    this.practiceDailyQuestionBgIv = practiceDailyQuestionBgIv;
    this.practiceDailyQuestionCl = practiceDailyQuestionCl;
    this.practiceDailyQuestionLineView = practiceDailyQuestionLineView;
    this.practiceDailyQuestionTagIv = practiceDailyQuestionTagIv;
    this.practiceDailyQuestionTitleTv = practiceDailyQuestionTitleTv;
    this.practiceWordBgIv = practiceWordBgIv;
    this.practiceWordCl = practiceWordCl;
    this.practiceWordClLineView = practiceWordClLineView;
    this.practiceWordClTagIv = practiceWordClTagIv;
    this.practiceWordClTitleTv = practiceWordClTitleTv;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeIncludeTopDailyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeIncludeTopDailyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.practice_include_top_daily_word, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeIncludeTopDailyWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits early on the first missing view and falls through to the throw after it. A
    // complete run returns from inside the block and never reaches that throw.
    missingId: {
      // id is written before every lookup, so it always names the view being searched. If
      // practiceWordCl is the first one absent, the five question-group views have been found and
      // id holds R.id.practiceWordCl at the break.
      id = R.id.practiceDailyQuestionBgIv;
      RoundedImageView practiceDailyQuestionBgIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDailyQuestionBgIv == null) {
        break missingId;
      }

      id = R.id.practiceDailyQuestionCl;
      ConstraintLayout practiceDailyQuestionCl = ViewBindings.findChildViewById(rootView, id);
      if (practiceDailyQuestionCl == null) {
        break missingId;
      }

      id = R.id.practiceDailyQuestionLineView;
      // Accepted as any View, so the null check is the only condition on this id.
      View practiceDailyQuestionLineView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDailyQuestionLineView == null) {
        break missingId;
      }

      id = R.id.practiceDailyQuestionTagIv;
      AppCompatImageView practiceDailyQuestionTagIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDailyQuestionTagIv == null) {
        break missingId;
      }

      id = R.id.practiceDailyQuestionTitleTv;
      AppCompatTextView practiceDailyQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceDailyQuestionTitleTv == null) {
        break missingId;
      }

      id = R.id.practiceWordBgIv;
      RoundedImageView practiceWordBgIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceWordBgIv == null) {
        break missingId;
      }

      id = R.id.practiceWordCl;
      ConstraintLayout practiceWordCl = ViewBindings.findChildViewById(rootView, id);
      if (practiceWordCl == null) {
        break missingId;
      }

      id = R.id.practiceWordClLineView;
      View practiceWordClLineView = ViewBindings.findChildViewById(rootView, id);
      if (practiceWordClLineView == null) {
        break missingId;
      }

      id = R.id.practiceWordClTagIv;
      AppCompatImageView practiceWordClTagIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceWordClTagIv == null) {
        break missingId;
      }

      id = R.id.practiceWordClTitleTv;
      AppCompatTextView practiceWordClTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceWordClTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to ConstraintLayout here, so
      // a root of another type fails with ClassCastException only after every child was found.
      return new PracticeIncludeTopDailyWordBinding((ConstraintLayout) rootView,
          practiceDailyQuestionBgIv, practiceDailyQuestionCl, practiceDailyQuestionLineView,
          practiceDailyQuestionTagIv, practiceDailyQuestionTitleTv, practiceWordBgIv,
          practiceWordCl, practiceWordClLineView, practiceWordClTagIv, practiceWordClTitleTv);
    }
    // Reached only via a break. Turns the failed id into a resource name so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
