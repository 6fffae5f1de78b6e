/*
 * Binds the fragment_view_vocabulary_details_child layout: an empty-state FrameLayout, a
 * RecyclerView and a second FrameLayout named vocabularyPaintFl. Inflation goes through inflate,
 * which calls bind on the new root. bind requires all three children and throws for the first one
 * missing, so every field of a returned instance is non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentViewVocabularyDetailsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView vocabularyDetailsChildRv;

  @NonNull
  public final FrameLayout vocabularyPaintFl;

  private FragmentViewVocabularyDetailsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyStateFl, @NonNull RecyclerView vocabularyDetailsChildRv,
      @NonNull FrameLayout vocabularyPaintFl) {
    this.rootView = rootView;
    this.emptyStateFl = emptyStateFl;
    this.vocabularyDetailsChildRv = vocabularyDetailsChildRv;
    this.vocabularyPaintFl = vocabularyPaintFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVocabularyDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVocabularyDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view handed to bind is the layout root; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.fragment_view_vocabulary_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVocabularyDetailsChildBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order emptyStateFl, vocabularyDetailsChildRv,
    // vocabularyPaintFl, and a break leaves id on the first one not found.
    missingId: {
      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.vocabularyDetailsChildRv;
      RecyclerView vocabularyDetailsChildRv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyDetailsChildRv == null) {
        break missingId;
      }

      id = R.id.vocabularyPaintFl;
      FrameLayout vocabularyPaintFl = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyPaintFl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentViewVocabularyDetailsChildBinding((ConstraintLayout) rootView, emptyStateFl,
          vocabularyDetailsChildRv, vocabularyPaintFl);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
