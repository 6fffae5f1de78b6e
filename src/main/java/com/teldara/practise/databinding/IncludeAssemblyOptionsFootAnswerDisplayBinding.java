/*
 * Exposes a layout whose root is a NestedScrollView, together with two included sub-layouts that
 * are wrapped as their own binding objects. A caller either inflates the layout through inflate,
 * which ends in bind, or passes an already inflated view straight to bind. bind looks up each
 * included view by id and builds its nested binding. It then returns a fully populated instance,
 * or throws a NullPointerException naming the first id it could not find.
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

public final class IncludeAssemblyOptionsFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText;

  private IncludeAssemblyOptionsFootAnswerDisplayBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull IncludeStandardFootAnswerDisplayRichTextBinding includeAnswerDisplayRichText) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.includeAnswerDisplayRichText = includeAnswerDisplayRichText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAssemblyOptionsFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAssemblyOptionsFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_assembly_options_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAssemblyOptionsFootAnswerDisplayBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each step stores the id before its lookup. Breaking out of this block therefore leaves id
    // holding the first view that was missing, and that is the only one reported.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Hands the found child to the nested binding's own bind. Any exception it throws leaves
      // this method before the second id is looked up.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.include_answer_display_rich_text;
      View includeAnswerDisplayRichText = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerDisplayRichText == null) {
        break missingId;
      }
      IncludeStandardFootAnswerDisplayRichTextBinding binding_includeAnswerDisplayRichText = IncludeStandardFootAnswerDisplayRichTextBinding.bind(includeAnswerDisplayRichText);

      // Throws ClassCastException if the view given to bind is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new IncludeAssemblyOptionsFootAnswerDisplayBinding((NestedScrollView) rootView,
          nestedScrollView, binding_includeAiAnalysis, binding_includeAnswerDisplayRichText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
