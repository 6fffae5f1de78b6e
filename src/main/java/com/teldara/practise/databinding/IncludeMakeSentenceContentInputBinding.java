/*
 * Gives typed access to the make-sentence content input layout. Its LinearLayout root holds an
 * answer edit field, prompt and numeral text views, an amplify icon, an answer card and a nested
 * analysis include. inflate builds the tree and hands it to bind, which resolves twelve children
 * by id in a fixed order and wraps the included analysis root in its own binding. It then passes
 * the cast root and every child to the private constructor. The first absent child stops the
 * sequence with a NullPointerException carrying its resource name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps referring to the views
 * of the single tree it was bound from.
 */
public final class IncludeMakeSentenceContentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAnswerContent;

  /**
   * A nested binding built from the view found under include_ai_analysis, not that raw view, so
   * callers reach the included layout's children through it.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final ImageView ivAmplify;

  @NonNull
  public final LinearLayout llAmplifyPrompt;

  /**
   * Declared as a NestedScrollView. The lookup in bind assigns to this type, so a view of another
   * class under ll_display_answer fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView llDisplayAnswer;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final CardView meAnswerCv;

  @NonNull
  public final LinearLayout myAnswerLl;

  @NonNull
  public final TextView tvAnswerPromptNumeral;

  @NonNull
  public final TextView tvMeAnswer;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPromptNumeral;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private IncludeMakeSentenceContentInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAnswerContent,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis, @NonNull ImageView ivAmplify,
      @NonNull LinearLayout llAmplifyPrompt, @NonNull NestedScrollView llDisplayAnswer,
      @NonNull LinearLayout llInput, @NonNull CardView meAnswerCv, @NonNull LinearLayout myAnswerLl,
      @NonNull TextView tvAnswerPromptNumeral, @NonNull TextView tvMeAnswer,
      @NonNull TextView tvPrompt, @NonNull TextView tvPromptNumeral) {
    this.rootView = rootView;
    this.etAnswerContent = etAnswerContent;
    this.includeAiAnalysis = includeAiAnalysis;
    this.ivAmplify = ivAmplify;
    this.llAmplifyPrompt = llAmplifyPrompt;
    this.llDisplayAnswer = llDisplayAnswer;
    this.llInput = llInput;
    this.meAnswerCv = meAnswerCv;
    this.myAnswerLl = myAnswerLl;
    this.tvAnswerPromptNumeral = tvAnswerPromptNumeral;
    this.tvMeAnswer = tvMeAnswer;
    this.tvPrompt = tvPrompt;
    this.tvPromptNumeral = tvPromptNumeral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMakeSentenceContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMakeSentenceContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; the parent only shapes layout
    // params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.include_make_sentence_content_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMakeSentenceContentInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the failure path knows which id was searched.
    // Reordering the steps changes which view is reported when several are absent.
    missingId: {
      id = R.id.et_answer_content;
      AppCompatEditText etAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerContent == null) {
        break missingId;
      }

      id = R.id.include_ai_analysis;
      // Fetched as a plain View, because the nested binding's bind takes care of the included
      // layout's own structure.
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.iv_amplify;
      ImageView ivAmplify = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplify == null) {
        break missingId;
      }

      id = R.id.ll_amplify_prompt;
      LinearLayout llAmplifyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llAmplifyPrompt == null) {
        break missingId;
      }

      id = R.id.ll_display_answer;
      NestedScrollView llDisplayAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayAnswer == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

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

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_numeral;
      TextView tvPromptNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptNumeral == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException only after all twelve lookups pass.
      return new IncludeMakeSentenceContentInputBinding((LinearLayout) rootView, etAnswerContent,
          binding_includeAiAnalysis, ivAmplify, llAmplifyPrompt, llDisplayAnswer, llInput, meAnswerCv,
          myAnswerLl, tvAnswerPromptNumeral, tvMeAnswer, tvPrompt, tvPromptNumeral);
    }
    // Example: if tv_prompt and tv_prompt_numeral are both missing, tv_prompt is tried first, so
    // id holds R.id.tv_prompt and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
