/*
 * Binds practice_fragment_real_question_favorite_child, a ConstraintLayout root with an
 * empty-state FrameLayout, a RecyclerView and a SmartRefreshLayout. inflate hands the fresh root
 * to bind. bind resolves the three IDs in order and returns the binding only when all are present;
 * otherwise it throws, naming the first absent ID.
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

public final class PracticeFragmentRealQuestionFavoriteChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found through the generic findChildViewById, so a view with this ID but another type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PracticeFragmentRealQuestionFavoriteChildBinding(@NonNull ConstraintLayout rootView,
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
  public static PracticeFragmentRealQuestionFavoriteChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionFavoriteChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.practice_fragment_real_question_favorite_child, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, because addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionFavoriteChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyStateFl;
      // The search covers only views below rootView; the root itself is never matched, even if it
      // carries this ID.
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
        break missingId;
      }

      return new PracticeFragmentRealQuestionFavoriteChildBinding((ConstraintLayout) rootView,
          emptyStateFl, recyclerView, refreshLayout);
    }
    // The check order is emptyStateFl, recyclerView, then refreshLayout, so that order decides
    // which name is reported when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
