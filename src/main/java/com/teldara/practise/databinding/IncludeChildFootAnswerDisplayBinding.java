/*
 * Builds a binding for include_child_foot_answer_display whose two fields are themselves bindings
 * for the layouts included inside it. bind finds each included root by its ID under the
 * LinearLayout root and at once wraps it with the matching child binding's bind, so one call
 * resolves both levels. inflate simply inflates the layout and hands its root to bind.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldara.practise.R;

/** Typed handle to the views of include_child_foot_answer_display. */
public final class IncludeChildFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view with ID include_ai_analysis, and its inner views are reached through this
   * object rather than through rootView.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  private IncludeChildFootAnswerDisplayBinding(@NonNull LinearLayout rootView, @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis, @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.includeAnswerDisplayRichText = includeAnswerDisplayRichText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching happens in addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_child_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildFootAnswerDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id still naming the ID that was searched, which
    // the exception message then reports.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Built before include_answer_display_rich_text is looked up, so the AI analysis child is
      // wrapped first.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      return new IncludeChildFootAnswerDisplayBinding((LinearLayout) rootView, binding_includeAiAnalysis, binding_includeAnswerDisplayRichText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
