/*
 * Gives typed access to the views of the include_write_essay_content_input layout, including a
 * nested IncludeStandardAiAnalysisBinding for its included analysis section. inflate produces the
 * layout root, and bind searches it for each required view by id in a fixed order. bind binds the
 * included section as soon as it is found, then builds the binding through the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first missing
 * id. A view of the wrong class fails with ClassCastException, and so does a root that is not a
 * LinearLayout.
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

public final class IncludeWriteEssayContentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAnswerContent;

  /**
   * This is a binding, not a view. Its own views are reached through it, and the view that was
   * found is that binding's root.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final ImageView ivAmplify;

  @NonNull
  public final LinearLayout llAmplifyPrompt;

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
   * Only bind calls this constructor, after every argument has been found and checked against
   * null.
   */
  private IncludeWriteEssayContentInputBinding(@NonNull LinearLayout rootView,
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
  public static IncludeWriteEssayContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWriteEssayContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the root returned here is the
    // layout root even when it ends up inside parent.
    View root = inflater.inflate(R.layout.include_write_essay_content_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWriteEssayContentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view with this id is not an AppCompatEditText, the cast at this assignment throws
      // ClassCastException, which is a different failure from the missing-view path.
      id = R.id.et_answer_content;
      AppCompatEditText etAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerContent == null) {
        break missingId;
      }

      // The included section is matched by the id of its include element, and it is bound right
      // away. A failure inside that nested bind surfaces before any of the views below are
      // checked.
      id = R.id.include_ai_analysis;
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

      // Reached only when all twelve lookups returned non-null. The root cast assumes the layout
      // root is a LinearLayout.
      return new IncludeWriteEssayContentInputBinding((LinearLayout) rootView, etAnswerContent,
          binding_includeAiAnalysis, ivAmplify, llAmplifyPrompt, llDisplayAnswer, llInput,
          meAnswerCv, myAnswerLl, tvAnswerPromptNumeral, tvMeAnswer, tvPrompt, tvPromptNumeral);
    }
    // The message carries the resource name of the id set just before the failing check, for
    // example the name for R.id.iv_amplify if that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
