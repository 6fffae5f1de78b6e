/*
 * Connects the include_classify_foot_answer_display layout, whose NestedScrollView root holds two
 * included layouts. bind finds each include's root view by id and hands it to the matching nested
 * binding's bind, so this binding exposes nested bindings instead of raw views. The nested
 * bindings must bind successfully before this one is built. The root is stored twice, as rootView
 * and as nestedScrollView.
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

public final class IncludeClassifyFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeClassifyFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private IncludeClassifyFootAnswerDisplayBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeClassifyFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.includeAnswerDisplayRichText = includeAnswerDisplayRichText;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the scroll view root that bind
    // expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_classify_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassifyFootAnswerDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each include lookup, so a break names the include that was absent. An
    // include that exists but is missing an inner view fails inside the nested bind instead.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // The nested bind runs before the second include is looked up. Any exception it throws
      // propagates out of this method unchanged, so this method never turns it into its own
      // missing-id message.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      // If a view inside this include is missing, the exception comes from the nested bind and
      // names that inner id, such as tv_correct_answer, not include_answer_display_rich_text.
      IncludeClassifyFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeClassifyFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // Not looked up: this is the root itself, cast to NestedScrollView, so it is the same object
      // getRoot returns.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new IncludeClassifyFootAnswerDisplayBinding((NestedScrollView) rootView,
          binding_includeAiAnalysis, binding_includeAnswerDisplayRichText, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
