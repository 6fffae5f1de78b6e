/*
 * Connects the include_classify_foot_answer_display_rich_text layout, a LinearLayout root with two
 * RecyclerViews and two TextViews, to typed fields. Callers can inflate it directly, and
 * IncludeClassifyFootAnswerDisplayBinding also calls bind on the view carrying its include id.
 * bind requires all four children and fails with the id of the first one absent. The root is
 * stored twice, as rootView and as llTextAnswer.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeClassifyFootAnswerDisplayRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView correctAnswerRv;

  @NonNull
  public final LinearLayout llTextAnswer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvYourAnswer;

  @NonNull
  public final RecyclerView youAnswerRv;

  private IncludeClassifyFootAnswerDisplayRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView correctAnswerRv, @NonNull LinearLayout llTextAnswer,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvYourAnswer,
      @NonNull RecyclerView youAnswerRv) {
    this.rootView = rootView;
    this.correctAnswerRv = correctAnswerRv;
    this.llTextAnswer = llTextAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvYourAnswer = tvYourAnswer;
    this.youAnswerRv = youAnswerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayRichTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayRichTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_classify_foot_answer_display_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayRichTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order correctAnswerRv, tv_correct_answer, tv_your_answer, youAnswerRv.
    // For example, if only tv_your_answer and youAnswerRv are missing, the error names
    // tv_your_answer.
    missingId: {
      id = R.id.correctAnswerRv;
      RecyclerView correctAnswerRv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerRv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after correctAnswerRv has already been found.
      LinearLayout llTextAnswer = (LinearLayout) rootView;

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.youAnswerRv;
      RecyclerView youAnswerRv = ViewBindings.findChildViewById(rootView, id);
      if (youAnswerRv == null) {
        break missingId;
      }

      // correctAnswerRv and youAnswerRv share a type, as do the two TextViews, so the argument
      // order alone decides which view lands in which field.
      return new IncludeClassifyFootAnswerDisplayRichTextBinding((LinearLayout) rootView,
          correctAnswerRv, llTextAnswer, tvCorrectAnswer, tvYourAnswer, youAnswerRv);
    }
    // Reached only through a break. The int id becomes its full resource name for the
    // NullPointerException message. When this bind is called from
    // IncludeClassifyFootAnswerDisplayBinding, that is the message the outer caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
