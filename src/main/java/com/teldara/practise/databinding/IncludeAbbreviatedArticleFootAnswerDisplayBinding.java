/*
 * Gives typed, final access to eight views of the include_abbreviated_article_foot_answer_display
 * layout and to its root, which must be a FrameLayout. It mirrors the LinearLayout-rooted
 * answer-evaluate binding field for field and id for id; only the layout resource and root type
 * differ. Instances are made only in bind, reached directly or through either inflate overload,
 * and bind either fills every field or throws.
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

public final class IncludeAbbreviatedArticleFootAnswerDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the cast in bind is what fixes this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested layout's own binding rather than its root View.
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

  private IncludeAbbreviatedArticleFootAnswerDisplayBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params, left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params matching it; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.include_abbreviated_article_foot_answer_display, parent, false);
    // Requires a non-null parent when true, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleFootAnswerDisplayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every lookup records its id before searching, so breaking out leaves id naming the first
    // view not found; the return inside the block skips the throw.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Created immediately after its view is found, so it exists before the later seven ids are
      // checked.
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

      // Reached only when all eight lookups succeed; a root that is not a FrameLayout still fails
      // here with ClassCastException.
      return new IncludeAbbreviatedArticleFootAnswerDisplayBinding((FrameLayout) rootView,
          binding_includeAiAnalysis, meAnswerCv, meAnswerTitleCv, myAnswerLl, nsvAnswer,
          tvAnswerPromptNumeral, tvMeAnswer, tvMeAnswerTitle);
    }
    // Example: with meAnswerTitleCv absent, two lookups pass, id holds R.id.meAnswerTitleCv, and
    // the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
