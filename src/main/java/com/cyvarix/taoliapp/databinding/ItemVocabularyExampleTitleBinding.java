/*
 * Binds the single required text view of the item_vocabulary_example_title layout to a typed field
 * under a ConstraintLayout root. The inflate overloads hand the new root to bind, which looks the
 * view up and throws a NullPointerException naming its id if it is absent.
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

public final class ItemVocabularyExampleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exampleTitleTv;

  /**
   * Private, so each instance comes only from bind after the lookup has succeeded; both fields are
   * final.
   */
  private ItemVocabularyExampleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exampleTitleTv) {
    this.rootView = rootView;
    this.exampleTitleTv = exampleTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyExampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be read against, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyExampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vocabulary_example_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyExampleTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.exampleTitleTv;
      AppCompatTextView exampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitleTv == null) {
        break missingId;
      }

      return new ItemVocabularyExampleTitleBinding((ConstraintLayout) rootView, exampleTitleTv);
    }
    // Only one lookup precedes this, so any message here always names exampleTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
