/*
 * Binds the practice_fragment_real_question_wrong_record_child layout: a ConstraintLayout root
 * holding an empty-state FrameLayout, a RecyclerView and a SmartRefreshLayout. Each inflate
 * overload builds the tree and calls bind. bind resolves the three ids in turn and throws on the
 * first one absent, so every field of a returned instance is set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionWrongRecordChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PracticeFragmentRealQuestionWrongRecordChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyStateFl, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyStateFl = emptyStateFl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongRecordChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not parent. attachToParent true
    // then needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_wrong_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongRecordChildBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as emptyStateFl, recyclerView, then refreshLayout, and id tracks the current one
    // so a break names exactly the view that failed.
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

      id = R.id.refreshLayout;
      // The found view is narrowed to SmartRefreshLayout by the assignment, so a different widget
      // under refreshLayout throws ClassCastException here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new PracticeFragmentRealQuestionWrongRecordChildBinding((ConstraintLayout) rootView,
          emptyStateFl, recyclerView, refreshLayout);
    }
    // For example, if only refreshLayout is absent, id is R.id.refreshLayout and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
