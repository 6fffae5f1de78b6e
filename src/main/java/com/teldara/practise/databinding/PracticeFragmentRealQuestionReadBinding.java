/*
 * Binds practice_fragment_real_question_read, a FrameLayout root with an empty-state FrameLayout
 * and a RecyclerView; its fields and lookup order match the listen screen's binding. Callers
 * obtain it through inflate or bind. bind either returns it with both views set or throws, naming
 * the first missing ID.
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

public final class PracticeFragmentRealQuestionReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  private PracticeFragmentRealQuestionReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyStateFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateFl = emptyStateFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the outermost view of the layout; emptyStateFl and recyclerView are looked up below
    // it.
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.practice_fragment_real_question_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A complete match returns from inside the block, so the lines after it run only after a
    // break.
    missingId: {
      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PracticeFragmentRealQuestionReadBinding((FrameLayout) rootView, emptyStateFl,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
