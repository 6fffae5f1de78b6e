/*
 * Inflates or wraps the item_word_study_explanations_child layout, keeping its FrameLayout root,
 * an inner FrameLayout and a text view. bind checks both inner views in order and builds the
 * holder only when both exist; otherwise it throws, naming the first missing ID.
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

public final class ItemWordStudyExplanationsChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout partSpeechChildFl;

  @NonNull
  public final AppCompatTextView partSpeechChildTv;

  private ItemWordStudyExplanationsChildBinding(@NonNull FrameLayout rootView,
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
  public static ItemWordStudyExplanationsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyExplanationsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_study_explanations_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyExplanationsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partSpeechChildFl;
      // Lookups search the root's descendants, so partSpeechChildFl is a separate FrameLayout
      // nested inside rootView, not the root itself.
      FrameLayout partSpeechChildFl = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechChildFl == null) {
        break missingId;
      }

      // This view is checked second, so if both views are missing the exception names
      // partSpeechChildFl.
      id = R.id.partSpeechChildTv;
      AppCompatTextView partSpeechChildTv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechChildTv == null) {
        break missingId;
      }

      return new ItemWordStudyExplanationsChildBinding((FrameLayout) rootView, partSpeechChildFl,
          partSpeechChildTv);
    }
    // Only reached through a break; it converts the int ID to its resource name so the crash
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
