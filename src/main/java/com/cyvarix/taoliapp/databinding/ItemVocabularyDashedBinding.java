/*
 * Binds the item_vocabulary_dashed layout, which has no child views with ids, so the binding
 * exposes only its root. inflate creates the tree and bind wraps the root without any lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ItemVocabularyDashedBinding implements ViewBinding {
  /**
   * Plain View type: no cast is needed, so any root type in the layout is accepted.
   */
  @NonNull
  private final View rootView;

  private ItemVocabularyDashedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyDashedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyDashedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next when asked, and a null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_vocabulary_dashed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyDashedBinding bind(@NonNull View rootView) {
    // This explicit runtime check backs up the @NonNull annotation, so a null root fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children to resolve, so the root is wrapped as is.
    return new ItemVocabularyDashedBinding(rootView);
  }
}
