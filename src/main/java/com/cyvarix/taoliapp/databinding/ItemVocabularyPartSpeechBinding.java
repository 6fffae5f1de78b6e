/*
 * Binds the item_vocabulary_part_speech layout, a ConstraintLayout root holding a RecyclerView and
 * a title text view, to typed fields. Instances come only from bind, which both inflate overloads
 * call after inflating. bind finds the two children in order and throws a NullPointerException
 * naming the first absent id.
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

public final class ItemVocabularyPartSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView partSpeechRv;

  @NonNull
  public final AppCompatTextView partSpeechTitleTv;

  private ItemVocabularyPartSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partSpeechRv, @NonNull AppCompatTextView partSpeechTitleTv) {
    this.rootView = rootView;
    this.partSpeechRv = partSpeechRv;
    this.partSpeechTitleTv = partSpeechTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyPartSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyPartSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent lend its layout parameters while the returned view
    // is still this layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_vocabulary_part_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyPartSpeechBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.partSpeechRv;
      // findChildViewById returns null when partSpeechRv is absent, and the break then leaves id
      // set to its id.
      RecyclerView partSpeechRv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechRv == null) {
        break missingId;
      }

      id = R.id.partSpeechTitleTv;
      AppCompatTextView partSpeechTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechTitleTv == null) {
        break missingId;
      }

      return new ItemVocabularyPartSpeechBinding((ConstraintLayout) rootView, partSpeechRv,
          partSpeechTitleTv);
    }
    // If partSpeechRv exists but partSpeechTitleTv does not, id is R.id.partSpeechTitleTv and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
