/*
 * Binds the fragment_view_vocabulary_child layout, whose only required child is a RecyclerView
 * under a ConstraintLayout root. inflate creates the layout and calls bind; bind finds the list by
 * id or throws naming it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentViewVocabularyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vocabularyChildRv;

  private FragmentViewVocabularyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vocabularyChildRv) {
    this.rootView = rootView;
    this.vocabularyChildRv = vocabularyChildRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVocabularyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVocabularyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag so the view bind gets is always the layout root.
    View root = inflater.inflate(R.layout.fragment_view_vocabulary_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVocabularyChildBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the check and throw sit inline.
    int id = R.id.vocabularyChildRv;
    RecyclerView vocabularyChildRv = ViewBindings.findChildViewById(rootView, id);
    if (vocabularyChildRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentViewVocabularyChildBinding((ConstraintLayout) rootView, vocabularyChildRv);
  }
}
