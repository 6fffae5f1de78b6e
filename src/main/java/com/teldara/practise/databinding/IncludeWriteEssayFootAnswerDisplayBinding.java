/*
 * Gives typed access to the views of the include_write_essay_foot_answer_display layout, whose
 * root must be a FrameLayout. bind first finds and binds the included analysis section through
 * IncludeStandardAiAnalysisBinding. It then looks up the remaining views by id in order. If a view
 * is absent, it throws a NullPointerException naming the first missing id; otherwise it returns a
 * binding whose fields are all set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeWriteEssayFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This nested binding is built from the included section's root view. It shares ids such as
   * include_ai_analysis with other layouts' bindings, but each instance searches only its own
   * root.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final CardView meAnswerCv;

  @NonNull
  public final LinearLayout myAnswerLl;

  @NonNull
  public final NestedScrollView nsvAnswer;

  @NonNull
  public final TextView tvAnswerPromptNumeral;

  @NonNull
  public final TextView tvMeAnswer;

  private IncludeWriteEssayFootAnswerDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis, @NonNull CardView meAnswerCv,
      @NonNull LinearLayout myAnswerLl, @NonNull NestedScrollView nsvAnswer,
      @NonNull TextView tvAnswerPromptNumeral, @NonNull TextView tvMeAnswer) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.meAnswerCv = meAnswerCv;
    this.myAnswerLl = myAnswerLl;
    this.nsvAnswer = nsvAnswer;
    this.tvAnswerPromptNumeral = tvAnswerPromptNumeral;
    this.tvMeAnswer = tvMeAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWriteEssayFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWriteEssayFootAnswerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps inflate's return value as the layout root. Attaching then happens
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_write_essay_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWriteEssayFootAnswerDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included section is looked up first, so if it is missing, the error names it even when
      // later views are also absent.
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.meAnswerCv;
      CardView meAnswerCv = ViewBindings.findChildViewById(rootView, id);
      if (meAnswerCv == null) {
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

      // All five lookups succeeded, so the constructor receives only non-null views.
      return new IncludeWriteEssayFootAnswerDisplayBinding((FrameLayout) rootView,
          binding_includeAiAnalysis, meAnswerCv, myAnswerLl, nsvAnswer, tvAnswerPromptNumeral,
          tvMeAnswer);
    }
    // The resource name identifies which required view was absent, for example the name of
    // nsv_answer if the scroll view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
