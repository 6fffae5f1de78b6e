/*
 * Binds the include_sort_sentence_foot_view_answer layout, rooted in a NestedScrollView, to typed
 * fields: an options FrameLayout plus two included sub-layouts, each wrapped in its own binding.
 * inflate creates the tree and calls bind, which checks each required ID in turn and builds the
 * instance through the private constructor, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * 关联布局 : include_sort_sentence_foot_view_answer.xml
 */

public final class IncludeSortSentenceFootViewAnswerBinding implements ViewBinding {
  /**
   * Holds the same view as nsvAiAnalysis, since bind passes rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flOptionsRegion;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  @NonNull
  public final NestedScrollView nsvAiAnalysis;

  private IncludeSortSentenceFootViewAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flOptionsRegion, @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText,
      @NonNull NestedScrollView nsvAiAnalysis) {
    this.rootView = rootView;
    this.flOptionsRegion = flOptionsRegion;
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
  public static IncludeSortSentenceFootViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortSentenceFootViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root exactly once;
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_sort_sentence_foot_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortSentenceFootViewAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it identifies the missing view; for
    // example a missing fl_options_region stops binding before either include is touched.
    missingId: {
      id = R.id.fl_options_region;
      FrameLayout flOptionsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flOptionsRegion == null) {
        break missingId;
      }

      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // The include's own bind validates the sub-layout's children and can throw before this
      // binding is built.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // Taken from the root by cast because findChildViewById only searches descendants; a
      // non-NestedScrollView root fails here with ClassCastException.
      NestedScrollView nsvAiAnalysis = (NestedScrollView) rootView;

      return new IncludeSortSentenceFootViewAnswerBinding((NestedScrollView) rootView,
          flOptionsRegion, binding_includeAiAnalysis, binding_includeAnswerDisplayRichText,
          nsvAiAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
