/*
 * Binds practice_fragment_real_question_doing_record_child: a ConstraintLayout root with an
 * empty-state FrameLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads pass
 * the new root to bind. bind finds the three views by ID, in that order, among the root's
 * descendants; the first missing one aborts with a NullPointerException naming its resource.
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

public final class PracticeFragmentRealQuestionDoingRecordChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PracticeFragmentRealQuestionDoingRecordChildBinding(@NonNull ConstraintLayout rootView,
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
  public static PracticeFragmentRealQuestionDoingRecordChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent is given, so the layout root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionDoingRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, means bind receives the layout root
    // itself and never the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_doing_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionDoingRecordChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Example: emptyStateFl and recyclerView are found but refreshLayout is not, so id is
    // R.id.refreshLayout when the block exits, and that name goes into the message.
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        // bind does not check how refreshLayout and recyclerView are nested; each is found
        // independently under the root.
        break missingId;
      }

      return new PracticeFragmentRealQuestionDoingRecordChildBinding((ConstraintLayout) rootView,
          emptyStateFl, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
