/*
 * Binds the include_vocabulary_learned layout: a FrameLayout root holding two LinearLayout groups,
 * a LinearProgressIndicator and four TextViews, seven required views in all. Callers use inflate,
 * which inflates the layout and defers to bind, or call bind on an existing root. bind looks each
 * view up in the order the fields are declared. It returns only when all seven are found, and
 * otherwise throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldara.practise.R;

public final class IncludeVocabularyLearnedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * llDate and llVocabularyLearned are each found from the root, so bind does not check whether
   * one sits inside the other.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llVocabularyLearned;

  /**
   * A Material LinearProgressIndicator, not a framework ProgressBar like the load indicators in
   * the stem bindings, so it needs that class's own progress methods.
   */
  @NonNull
  public final LinearProgressIndicator pbLearning;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLearnedDesc;

  @NonNull
  public final TextView tvVocabularyProgress;

  @NonNull
  public final TextView tvVocabularyTitle;

  /**
   * The argument order matches the field order. Four of the arguments are TextViews, so swapping
   * two of them still compiles but assigns each view to the wrong field.
   */
  private IncludeVocabularyLearnedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llVocabularyLearned,
      @NonNull LinearProgressIndicator pbLearning, @NonNull TextView tvDays,
      @NonNull TextView tvLearnedDesc, @NonNull TextView tvVocabularyProgress,
      @NonNull TextView tvVocabularyTitle) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llVocabularyLearned = llVocabularyLearned;
    this.pbLearning = pbLearning;
    this.tvDays = tvDays;
    this.tvLearnedDesc = tvLearnedDesc;
    this.tvVocabularyProgress = tvVocabularyProgress;
    this.tvVocabularyTitle = tvVocabularyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVocabularyLearnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVocabularyLearnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout root is what gets bound. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_vocabulary_learned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVocabularyLearnedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if only tv_learned_desc is absent, the first four lookups succeed, the fifth
    // breaks with id equal to R.id.tv_learned_desc, and the last two lookups are never attempted.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_vocabulary_learned;
      LinearLayout llVocabularyLearned = ViewBindings.findChildViewById(rootView, id);
      if (llVocabularyLearned == null) {
        break missingId;
      }

      id = R.id.pb_learning;
      LinearProgressIndicator pbLearning = ViewBindings.findChildViewById(rootView, id);
      if (pbLearning == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_learned_desc;
      TextView tvLearnedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedDesc == null) {
        break missingId;
      }

      id = R.id.tv_vocabulary_progress;
      TextView tvVocabularyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyProgress == null) {
        break missingId;
      }

      id = R.id.tv_vocabulary_title;
      TextView tvVocabularyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new IncludeVocabularyLearnedBinding((FrameLayout) rootView, llDate, llVocabularyLearned,
          pbLearning, tvDays, tvLearnedDesc, tvVocabularyProgress, tvVocabularyTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
