/*
 * Holds typed, final references to eight views of the
 * include_abbreviated_article_answer_evaluate_display layout, plus its root, which must be a
 * LinearLayout. The constructor is private, so instances come only from bind; both inflate
 * overloads build the view tree and hand it to bind. bind checks the ids in a fixed order and
 * either returns a binding whose fields are all non-null or throws.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a View: the nested layout's views are reached through its own fields.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final CardView meAnswerCv;

  @NonNull
  public final CardView meAnswerTitleCv;

  @NonNull
  public final LinearLayout myAnswerLl;

  @NonNull
  public final NestedScrollView nsvAnswer;

  @NonNull
  public final TextView tvAnswerPromptNumeral;

  @NonNull
  public final TextView tvMeAnswer;

  @NonNull
  public final TextView tvMeAnswerTitle;

  private IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis, @NonNull CardView meAnswerCv,
      @NonNull CardView meAnswerTitleCv, @NonNull LinearLayout myAnswerLl,
      @NonNull NestedScrollView nsvAnswer, @NonNull TextView tvAnswerPromptNumeral,
      @NonNull TextView tvMeAnswer, @NonNull TextView tvMeAnswerTitle) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.meAnswerCv = meAnswerCv;
    this.meAnswerTitleCv = meAnswerTitleCv;
    this.myAnswerLl = myAnswerLl;
    this.nsvAnswer = nsvAnswer;
    this.tvAnswerPromptNumeral = tvAnswerPromptNumeral;
    this.tvMeAnswer = tvMeAnswer;
    this.tvMeAnswerTitle = tvMeAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no parent-derived layout params, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive matching layout params, while false stops it
    // attaching; attachment happens just below instead.
    View root = inflater.inflate(R.layout.include_abbreviated_article_answer_evaluate_display, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still naming that view; success returns from inside, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Built as soon as its view is found, before any remaining id is looked up.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.meAnswerCv;
      CardView meAnswerCv = ViewBindings.findChildViewById(rootView, id);
      if (meAnswerCv == null) {
        break missingId;
      }

      id = R.id.meAnswerTitleCv;
      CardView meAnswerTitleCv = ViewBindings.findChildViewById(rootView, id);
      if (meAnswerTitleCv == null) {
        break missingId;
      }

      id = R.id.myAnswerLl;
      LinearLayout myAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLl == null) {
        break missingId;
      }

      id = R.id.nsv_answer;
      NestedScrollView nsvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (nsvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_prompt_numeral;
      TextView tvAnswerPromptNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPromptNumeral == null) {
        break missingId;
      }

      id = R.id.tv_me_answer;
      TextView tvMeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMeAnswer == null) {
        break missingId;
      }

      id = R.id.tv_me_answer_title;
      TextView tvMeAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeAnswerTitle == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root fails here with a
      // ClassCastException after all lookups pass.
      return new IncludeAbbreviatedArticleAnswerEvaluateDisplayBinding((LinearLayout) rootView,
          binding_includeAiAnalysis, meAnswerCv, meAnswerTitleCv, myAnswerLl, nsvAnswer,
          tvAnswerPromptNumeral, tvMeAnswer, tvMeAnswerTitle);
    }
    // Example: if the lookups through myAnswerLl succeed but nsv_answer is absent, id holds
    // R.id.nsv_answer, the three later ids go unchecked, and the message ends with that id's name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
