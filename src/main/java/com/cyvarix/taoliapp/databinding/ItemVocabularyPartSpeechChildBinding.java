/*
 * Binds the item_vocabulary_part_speech_child layout, whose root is a FrameLayout holding a second
 * FrameLayout and a text view. The inflate overloads pass the new root to bind. bind resolves the
 * two children in order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemVocabularyPartSpeechChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout from rootView: lookups search only the root's descendants, so the root
   * itself can never fill this field.
   */
  @NonNull
  public final FrameLayout partSpeechChildFl;

  @NonNull
  public final AppCompatTextView partSpeechChildTv;

  private ItemVocabularyPartSpeechChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout partSpeechChildFl, @NonNull AppCompatTextView partSpeechChildTv) {
    this.rootView = rootView;
    this.partSpeechChildFl = partSpeechChildFl;
    this.partSpeechChildTv = partSpeechChildTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyPartSpeechChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyPartSpeechChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attaching is requested, it happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vocabulary_part_speech_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyPartSpeechChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.partSpeechChildFl;
      FrameLayout partSpeechChildFl = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechChildFl == null) {
        break missingId;
      }

      id = R.id.partSpeechChildTv;
      AppCompatTextView partSpeechChildTv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechChildTv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a root of any other type throws ClassCastException
      // here.
      return new ItemVocabularyPartSpeechChildBinding((FrameLayout) rootView, partSpeechChildFl,
          partSpeechChildTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
