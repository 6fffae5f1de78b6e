/*
 * Holds typed references into the judge answer-viewing layout, whose root is a NestedScrollView
 * wrapping two included sections. inflate builds the view tree and passes it to bind, which finds
 * both include roots by id in a fixed order, wraps each in its own binding, and throws if either
 * is absent. The root itself also fills nsvAiAnalysis, so that field and getRoot return the same
 * object.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * 判断题查看答案界面
 */
public final class IncludeJudgeViewAnswerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and rootView always refer
   * to one object.
   */
  @NonNull
  public final NestedScrollView nsvAiAnalysis;

  private IncludeJudgeViewAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText,
      @NonNull NestedScrollView nsvAiAnalysis) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.includeAnswerDisplayRichText = includeAnswerDisplayRichText;
    this.nsvAiAnalysis = nsvAiAnalysis;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeJudgeViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only supplies layout params. Attaching happens
   * through addView, which means attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static IncludeJudgeViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_judge_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJudgeViewAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, and
    // the lines after the block turn that id into the exception message.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // The include is fetched as a plain View and handed to the nested binding's bind, which
      // resolves the included layout's own children.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // The root is cast rather than found, so a root that is not a NestedScrollView fails here
      // with ClassCastException.
      NestedScrollView nsvAiAnalysis = (NestedScrollView) rootView;

      return new IncludeJudgeViewAnswerBinding((NestedScrollView) rootView, binding_includeAiAnalysis,
          binding_includeAnswerDisplayRichText, nsvAiAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
