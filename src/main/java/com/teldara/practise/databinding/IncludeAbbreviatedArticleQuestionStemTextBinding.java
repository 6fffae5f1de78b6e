/*
 * Gives typed, final references to five views of the
 * include_abbreviated_article_question_stem_text layout and its LinearLayout root, including a
 * FlowLayout from the org.apmem.tools.layouts library and a plain Space. Instances come only from
 * bind, which both inflate overloads call after inflating. bind returns only when every id is
 * found and otherwise throws with the first missing id's name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeAbbreviatedArticleQuestionStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the layout declares a different class for this id, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout flTextContainer;

  @NonNull
  public final LinearLayout llViewExamRequirements;

  @NonNull
  public final TextView tvExamRequirements;

  @NonNull
  public final TextView tvViewExamRequirements;

  /**
   * A Space is still a required lookup; its absence aborts bind like any other view.
   */
  @NonNull
  public final Space vExamContentSpacing;

  private IncludeAbbreviatedArticleQuestionStemTextBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flTextContainer, @NonNull LinearLayout llViewExamRequirements,
      @NonNull TextView tvExamRequirements, @NonNull TextView tvViewExamRequirements,
      @NonNull Space vExamContentSpacing) {
    this.rootView = rootView;
    this.flTextContainer = flTextContainer;
    this.llViewExamRequirements = llViewExamRequirements;
    this.tvExamRequirements = tvExamRequirements;
    this.tvViewExamRequirements = tvViewExamRequirements;
    this.vExamContentSpacing = vExamContentSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionStemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionStemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Given parent but not attached to it, so layout params come from parent while the addView
    // below decides attachment.
    View root = inflater.inflate(R.layout.include_abbreviated_article_question_stem_text, parent, false);
    // When true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleQuestionStemTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The success path returns inside this block; a break leaves id set to the first view not
    // found and falls through to the throw.
    missingId: {
      id = R.id.fl_text_container;
      FlowLayout flTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_view_exam_requirements;
      LinearLayout llViewExamRequirements = ViewBindings.findChildViewById(rootView, id);
      if (llViewExamRequirements == null) {
        break missingId;
      }

      id = R.id.tv_exam_requirements;
      TextView tvExamRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvExamRequirements == null) {
        break missingId;
      }

      id = R.id.tv_view_exam_requirements;
      TextView tvViewExamRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvViewExamRequirements == null) {
        break missingId;
      }

      id = R.id.v_exam_content_spacing;
      Space vExamContentSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vExamContentSpacing == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new IncludeAbbreviatedArticleQuestionStemTextBinding((LinearLayout) rootView,
          flTextContainer, llViewExamRequirements, tvExamRequirements, tvViewExamRequirements,
          vExamContentSpacing);
    }
    // Example: if tv_exam_requirements is missing, two lookups pass, the last two are skipped, and
    // the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
