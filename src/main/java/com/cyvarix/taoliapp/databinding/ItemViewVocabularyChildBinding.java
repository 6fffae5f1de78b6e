/*
 * Binds the item_view_vocabulary_child layout, whose only required child is the vocabularyChildTv
 * text view inside a root ConstraintLayout. Inflation runs through bind, which looks that child up
 * by id and throws, naming the id, if it is absent.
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

import com.cyvarix.taoliapp.R;

public final class ItemViewVocabularyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vocabularyChildTv;

  /**
   * Private, so instances come only from bind after the child lookup has succeeded.
   */
  private ItemViewVocabularyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vocabularyChildTv) {
    this.rootView = rootView;
    this.vocabularyChildTv = vocabularyChildTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVocabularyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVocabularyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, and a null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_view_vocabulary_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVocabularyChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a missing child breaks out with id still set, so the error below can name it.
    missingId: {
      id = R.id.vocabularyChildTv;
      AppCompatTextView vocabularyChildTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyChildTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemViewVocabularyChildBinding((ConstraintLayout) rootView, vocabularyChildTv);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
