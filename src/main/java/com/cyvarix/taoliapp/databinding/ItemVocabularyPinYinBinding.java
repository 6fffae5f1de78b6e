/*
 * Gives typed access to the item_vocabulary_pin_yin layout: a RecyclerView and a title text view
 * under a ConstraintLayout root. Inflation and binding follow one path, inflate then bind. bind
 * returns only once both children are found; otherwise it throws a NullPointerException carrying
 * the missing view's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemVocabularyPinYinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pinYinRv;

  @NonNull
  public final AppCompatTextView pinYinTitleTv;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ItemVocabularyPinYinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pinYinRv, @NonNull AppCompatTextView pinYinTitleTv) {
    this.rootView = rootView;
    this.pinYinRv = pinYinRv;
    this.pinYinTitleTv = pinYinTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyPinYinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyPinYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vocabulary_pin_yin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyPinYinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      // pinYinRv is checked first, so when both children are missing the error names pinYinRv.
      id = R.id.pinYinRv;
      RecyclerView pinYinRv = ViewBindings.findChildViewById(rootView, id);
      if (pinYinRv == null) {
        break missingId;
      }

      id = R.id.pinYinTitleTv;
      AppCompatTextView pinYinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pinYinTitleTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ItemVocabularyPinYinBinding((ConstraintLayout) rootView, pinYinRv, pinYinTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
