/*
 * Gives typed access to the three required children of the item_vocabulary_paraphrase layout: two
 * AppCompatTextViews and a RoundedImageView under a ConstraintLayout root. The inflate overloads
 * build the hierarchy and delegate to bind. bind resolves each child by id and returns no binding
 * while any of them is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemVocabularyParaphraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paraphraseContentTv;

  @NonNull
  public final RoundedImageView paraphraseIv;

  @NonNull
  public final AppCompatTextView paraphraseTitleTv;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view.
   */
  private ItemVocabularyParaphraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paraphraseContentTv, @NonNull RoundedImageView paraphraseIv,
      @NonNull AppCompatTextView paraphraseTitleTv) {
    this.rootView = rootView;
    this.paraphraseContentTv = paraphraseContentTv;
    this.paraphraseIv = paraphraseIv;
    this.paraphraseTitleTv = paraphraseTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: no parent is consulted and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyParaphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vocabulary_paraphrase, parent, false);
    // parent is nullable in the signature but required here, because null together with
    // attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyParaphraseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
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

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemVocabularyParaphraseBinding((ConstraintLayout) rootView, paraphraseContentTv,
          paraphraseIv, paraphraseTitleTv);
    }
    // Example: if paraphraseContentTv is found but paraphraseIv is not, the message names
    // paraphraseIv, and paraphraseTitleTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
