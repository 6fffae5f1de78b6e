/*
 * Binds the item_vocabulary_pin_yin_child layout, a FrameLayout root containing another
 * FrameLayout and a text view, to typed fields. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks the two children up in order and returns a binding only when both
 * are present.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemVocabularyPinYinChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found beneath rootView, so it is a distinct FrameLayout from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout pinYinChildFl;

  @NonNull
  public final AppCompatTextView pinYinChildTv;

  private ItemVocabularyPinYinChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pinYinChildFl, @NonNull AppCompatTextView pinYinChildTv) {
    this.rootView = rootView;
    this.pinYinChildFl = pinYinChildFl;
    this.pinYinChildTv = pinYinChildTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyPinYinChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyPinYinChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. The view is attached only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vocabulary_pin_yin_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyPinYinChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.pinYinChildFl;
      FrameLayout pinYinChildFl = ViewBindings.findChildViewById(rootView, id);
      if (pinYinChildFl == null) {
        break missingId;
      }

      id = R.id.pinYinChildTv;
      // Reached only if pinYinChildFl was found; a missing pinYinChildTv leaves id set to
      // R.id.pinYinChildTv.
      AppCompatTextView pinYinChildTv = ViewBindings.findChildViewById(rootView, id);
      if (pinYinChildTv == null) {
        break missingId;
      }

      return new ItemVocabularyPinYinChildBinding((FrameLayout) rootView, pinYinChildFl,
          pinYinChildTv);
    }
    // The message reports the full resource name of the first view not found, not its raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
