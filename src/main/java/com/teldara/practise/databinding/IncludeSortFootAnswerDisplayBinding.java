/*
 * Binds the include_sort_foot_answer_display layout, a NestedScrollView holding two included
 * sub-layouts, to typed fields. inflate builds the view tree and defers to bind, which locates
 * each included view by ID, binds it with its own binding class, and passes the results with the
 * root to the private constructor. A missing ID ends bind with a NullPointerException rather than
 * a half-filled binding.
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

public final class IncludeSortFootAnswerDisplayBinding implements ViewBinding {
  /**
   * Same object as nestedScrollView; bind passes rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private IncludeSortFootAnswerDisplayBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText,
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
  public static IncludeSortFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the addView that follows requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_sort_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortFootAnswerDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the view that was missing, for
    // example include_answer_display_rich_text when only the AI analysis include is found.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // The root is not among its own children, which is all findChildViewById searches, so it
      // comes from a cast of rootView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new IncludeSortFootAnswerDisplayBinding((NestedScrollView) rootView,
          binding_includeAiAnalysis, binding_includeAnswerDisplayRichText, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
