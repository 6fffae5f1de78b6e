/*
 * Binds practice_fragment_real_question_listen, a FrameLayout root holding an empty-state
 * FrameLayout and a RecyclerView, with no refresh layout. Both inflate overloads end in bind. bind
 * checks the two IDs in order and either constructs the binding or throws a NullPointerException
 * carrying the missing ID's resource name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionListenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is distinct from rootView even though both are FrameLayouts: this one is found by its own
   * ID under the root.
   */
  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  private PracticeFragmentRealQuestionListenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyStateFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateFl = emptyStateFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionListenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionListenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; attaching happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionListenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      // Example: emptyStateFl is present and recyclerView is absent, so the break leaves id as
      // R.id.recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new PracticeFragmentRealQuestionListenBinding((FrameLayout) rootView, emptyStateFl,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
