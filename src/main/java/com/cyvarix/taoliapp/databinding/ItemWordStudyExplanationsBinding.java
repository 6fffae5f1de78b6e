/*
 * Inflates or wraps the item_word_study_explanations layout, whose ConstraintLayout root holds one
 * RecyclerView that callers reach through partSpeechRv. Both inflate overloads delegate to bind,
 * which checks that the list exists before constructing the holder.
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

public final class ItemWordStudyExplanationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partSpeechRv;

  private ItemWordStudyExplanationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partSpeechRv) {
    this.rootView = rootView;
    this.partSpeechRv = partSpeechRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyExplanationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyExplanationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_study_explanations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyExplanationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is searched among the root's descendants. If it is absent, id still holds
      // this ID and the code after the block throws with its resource name.
      id = R.id.partSpeechRv;
      RecyclerView partSpeechRv = ViewBindings.findChildViewById(rootView, id);
      if (partSpeechRv == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root cast fails with ClassCastException for
      // any view that is not a ConstraintLayout.
      return new ItemWordStudyExplanationsBinding((ConstraintLayout) rootView, partSpeechRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
