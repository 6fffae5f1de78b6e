/*
 * Gives typed access to the two required children of the practice_fragment_real_question_write
 * layout, whose root is a FrameLayout. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and stores it in a final field, so callers never repeat the
 * lookups.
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

public final class PracticeFragmentRealQuestionWriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  private PracticeFragmentRealQuestionWriteBinding(@NonNull FrameLayout rootView,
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
  public static PracticeFragmentRealQuestionWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value while parent still supplies
    // layout params; attaching is done by hand instead, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWriteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break reports the first missing view, e.g. a
    // layout with emptyStateFl but no recyclerView fails naming recyclerView.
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

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new PracticeFragmentRealQuestionWriteBinding((FrameLayout) rootView, emptyStateFl,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
