/*
 * Binds the definition layout: a ConstraintLayout root with a title text, a content text, a
 * RoundedImageView and a Space named titleSpace. bind looks up these four children in order and
 * builds the binding only when each is found; otherwise it throws with the first missing id. Both
 * inflate methods reach bind after inflating item_word_study_definition.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

/**
 * 词汇学习，释义部分
 */
public final class ItemWordStudyDefinitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paraphraseContentTv;

  @NonNull
  public final RoundedImageView paraphraseIv;

  @NonNull
  public final AppCompatTextView paraphraseTitleTv;

  /**
   * A Space draws nothing, but it is bound like the other views, so its absence also makes binding
   * fail.
   */
  @NonNull
  public final Space titleSpace;

  private ItemWordStudyDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paraphraseContentTv, @NonNull RoundedImageView paraphraseIv,
      @NonNull AppCompatTextView paraphraseTitleTv, @NonNull Space titleSpace) {
    this.rootView = rootView;
    this.paraphraseContentTv = paraphraseContentTv;
    this.paraphraseIv = paraphraseIv;
    this.paraphraseTitleTv = paraphraseTitleTv;
    this.titleSpace = titleSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_word_study_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyDefinitionBinding bind(@NonNull View rootView) {
    // Follows the id through the four lookups; for example, if paraphraseIv and titleSpace are
    // both missing, the block exits at the second lookup and the message names paraphraseIv.
    int id;
    missingId: {
      id = R.id.paraphraseContentTv;
      AppCompatTextView paraphraseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (paraphraseContentTv == null) {
        break missingId;
      }

      id = R.id.paraphraseIv;
      RoundedImageView paraphraseIv = ViewBindings.findChildViewById(rootView, id);
      if (paraphraseIv == null) {
        break missingId;
      }

      id = R.id.paraphraseTitleTv;
      AppCompatTextView paraphraseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paraphraseTitleTv == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      // The generic return of findChildViewById is cast to Space, so another view type under
      // titleSpace throws ClassCastException.
      Space titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and fails with ClassCastException for any other root
      // type.
      return new ItemWordStudyDefinitionBinding((ConstraintLayout) rootView, paraphraseContentTv,
          paraphraseIv, paraphraseTitleTv, titleSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
