/*
 * Binds the translation text layout, a ConstraintLayout root with one TextView, tvTxtTranslation.
 * inflate builds the layout from item_word_study_content_text and passes it to bind, which finds
 * the text view by its tv_txt_translation id and throws when it is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * 词汇学习，翻译文本部分
 */
public final class ItemWordStudyContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass under this id also binds.
   */
  @NonNull
  public final TextView tvTxtTranslation;

  private ItemWordStudyContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTxtTranslation) {
    this.rootView = rootView;
    this.tvTxtTranslation = tvTxtTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_study_content_text, parent, false);
    if (attachToParent) {
      // Adds the view only after inflating without attaching, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyContentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_txt_translation;
      TextView tvTxtTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtTranslation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWordStudyContentTextBinding((ConstraintLayout) rootView, tvTxtTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names tv_txt_translation, the only id looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
