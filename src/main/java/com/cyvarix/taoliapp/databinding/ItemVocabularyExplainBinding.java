/*
 * Wraps the item_vocabulary_explain layout, a ConstraintLayout root holding an image view and two
 * text views, in an object with one typed field per child. inflate creates the hierarchy,
 * optionally adds it to a parent, then passes it to bind. bind checks the three children in order
 * and either returns a complete binding or throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class ItemVocabularyExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView explainIv;

  @NonNull
  public final TextView explainPlayTv;

  @NonNull
  public final AppCompatTextView explainTitleTv;

  private ItemVocabularyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView explainIv, @NonNull TextView explainPlayTv,
      @NonNull AppCompatTextView explainTitleTv) {
    this.rootView = rootView;
    this.explainIv = explainIv;
    this.explainPlayTv = explainPlayTv;
    this.explainTitleTv = explainTitleTv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. The parent, when given, contributes layout parameters only, and the
    // attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_vocabulary_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyExplainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.explainIv;
      // A view is checked only if every earlier one was found, so the order of these steps decides
      // which id a failure reports.
      ShapeableImageView explainIv = ViewBindings.findChildViewById(rootView, id);
      if (explainIv == null) {
        break missingId;
      }

      id = R.id.explainPlayTv;
      TextView explainPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (explainPlayTv == null) {
        break missingId;
      }

      id = R.id.explainTitleTv;
      AppCompatTextView explainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTitleTv == null) {
        break missingId;
      }

      return new ItemVocabularyExplainBinding((ConstraintLayout) rootView, explainIv, explainPlayTv,
          explainTitleTv);
    }
    // id holds whichever lookup came up empty, and getResourceName expands it into a
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
