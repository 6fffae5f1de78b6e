/*
 * Gives typed access to the make-sentence foot answer display layout. Its FrameLayout root
 * contains an answer card with its container, two text views, a scroll view and a nested analysis
 * include. bind resolves six children by id in a fixed order, wraps the include root in its own
 * binding, and builds the instance from the cast root. A missing child ends the sequence with a
 * NullPointerException naming its resource.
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

public final class IncludeMakeSentenceFootAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final CardView meAnswerCv;

  @NonNull
  public final LinearLayout myAnswerLl;

  /**
   * Found by id as a descendant of the root, unlike the judge answer binding, where the scroll
   * view field is the root itself.
   */
  @NonNull
  public final NestedScrollView nsvAiAnalysis;

  @NonNull
  public final TextView tvAnswerPromptNumeral;

  @NonNull
  public final TextView tvMeAnswer;

  /**
   * Reached only from bind once all six lookups succeed, so no argument is null.
   */
  private IncludeMakeSentenceFootAnswerDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis, @NonNull CardView meAnswerCv,
      @NonNull LinearLayout myAnswerLl, @NonNull NestedScrollView nsvAiAnalysis,
      @NonNull TextView tvAnswerPromptNumeral, @NonNull TextView tvMeAnswer) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.meAnswerCv = meAnswerCv;
    this.myAnswerLl = myAnswerLl;
    this.nsvAiAnalysis = nsvAiAnalysis;
    this.tvAnswerPromptNumeral = tvAnswerPromptNumeral;
    this.tvMeAnswer = tvMeAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMakeSentenceFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMakeSentenceFootAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, and parent only supplies layout params; with
    // attachToParent true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.include_make_sentence_foot_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMakeSentenceFootAnswerDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left on the view that was not found, and the message
    // after the block reports it.
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so the nested binding exists even if a later id is
      // missing and the method throws.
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

      id = R.id.nsv_ai_analysis;
      NestedScrollView nsvAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (nsvAiAnalysis == null) {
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

      // The root is cast to FrameLayout unchecked, so a different root class throws
      // ClassCastException at this point.
      return new IncludeMakeSentenceFootAnswerDisplayBinding((FrameLayout) rootView,
          binding_includeAiAnalysis, meAnswerCv, myAnswerLl, nsvAiAnalysis, tvAnswerPromptNumeral,
          tvMeAnswer);
    }
    // Example: with meAnswerCv absent but include_ai_analysis present, id equals R.id.meAnswerCv
    // when the block exits, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
