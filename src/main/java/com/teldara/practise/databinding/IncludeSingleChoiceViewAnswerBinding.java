/*
 * Binds the include_single_choice_view_answer layout, whose root is a NestedScrollView, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds an
 * options FrameLayout and two included sub-layouts, wraps each included view in that sub-layout's
 * own binding, and hands everything to the private constructor. If a required view is absent, bind
 * throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding. Every field is final and set once, so an instance stays tied to the one view tree it
 * was built from.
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
 * 关联布局 : include_single_choice_view_answer.xml
 */

public final class IncludeSingleChoiceViewAnswerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and as
   * nsvAnswer.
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
  public final NestedScrollView nsvAnswer;

  private IncludeSingleChoiceViewAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flOptionsRegion, @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText,
      @NonNull NestedScrollView nsvAnswer) {
    this.rootView = rootView;
    this.flOptionsRegion = flOptionsRegion;
    this.includeAiAnalysis = includeAiAnalysis;
    this.includeAnswerDisplayRichText = includeAnswerDisplayRichText;
    this.nsvAnswer = nsvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSingleChoiceViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSingleChoiceViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_single_choice_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSingleChoiceViewAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view's
    // ID for the message below.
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
      // The included view's own bind checks that sub-layout's children and may throw for them.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // findChildViewById searches only below the root, so the root scroll view is taken by
      // casting; a root of another type throws ClassCastException.
      NestedScrollView nsvAnswer = (NestedScrollView) rootView;

      return new IncludeSingleChoiceViewAnswerBinding((NestedScrollView) rootView, flOptionsRegion,
          binding_includeAiAnalysis, binding_includeAnswerDisplayRichText, nsvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
