/*
 * Binds the view-answer layout, whose root is itself a NestedScrollView that contains two included
 * layouts. bind finds the root view of each include by id and passes it to that include's own
 * binding class, so callers get nested bindings instead of raw views. The same scroll view object
 * is stored both as the root and as nsvAiAnalysis.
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

public final class IncludePinyinwritewordViewAnswerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding built in bind from the view found under include_ai_analysis, before the
   * second include is looked up.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  /**
   * The same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final NestedScrollView nsvAiAnalysis;

  private IncludePinyinwritewordViewAnswerBinding(@NonNull NestedScrollView rootView,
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
  public static IncludePinyinwritewordViewAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinyinwritewordViewAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the NestedScrollView root is what bind receives. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.include_pinyinwriteword_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePinyinwritewordViewAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_ai_analysis;
      // Found as a plain View, since only its presence is checked here; the nested bind on the
      // next line resolves its own children.
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // This runs before the second lookup, so any exception it throws propagates before
      // include_answer_display_rich_text is even checked.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // The scroll view is the layout's root itself
      NestedScrollView nsvAiAnalysis = (NestedScrollView) rootView;

      // findChildViewById searches only beneath the root, which is why the scroll view comes from
      // a cast rather than a lookup. A root of any other type throws a ClassCastException.
      return new IncludePinyinwritewordViewAnswerBinding((NestedScrollView) rootView,
          binding_includeAiAnalysis, binding_includeAnswerDisplayRichText, nsvAiAnalysis);
    }
    // Reports whichever of the two include ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
