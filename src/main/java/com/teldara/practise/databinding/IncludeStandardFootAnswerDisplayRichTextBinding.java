/*
 * Wraps the rich-text answer display layout so callers get typed references to its root row and
 * its two answer TextViews without repeated lookups. Either inflate overload builds the layout and
 * hands the new root to bind. bind can also take a root inflated elsewhere, resolves each child by
 * id and builds the holder. A missing child stops construction with an exception that names the
 * absent id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * 作答展示区域-富文本类型
 */
public final class IncludeStandardFootAnswerDisplayRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root cast, not from a child
   * lookup, because the lookup helper searches only the root's children.
   */
  @NonNull
  public final LinearLayout llTextAnswer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvYourAnswer;

  private IncludeStandardFootAnswerDisplayRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextAnswer, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.llTextAnswer = llTextAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandardFootAnswerDisplayRichTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardFootAnswerDisplayRichTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, so bind searches it rather than the
    // parent, while the parent, if given, still supplies layout params. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_standard_foot_answer_display_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardFootAnswerDisplayRichTextBinding bind(@NonNull View rootView) {
    LinearLayout llTextAnswer = (LinearLayout) rootView;

    int id;
    // Children are checked in a fixed order and the first one not found is reported. For example,
    // if both are absent, only tv_correct_answer is named.
    missingId: {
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

      return new IncludeStandardFootAnswerDisplayRichTextBinding((LinearLayout) rootView,
          llTextAnswer, tvCorrectAnswer, tvYourAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
