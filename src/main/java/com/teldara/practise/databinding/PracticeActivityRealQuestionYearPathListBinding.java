/*
 * Wraps practice_activity_real_question_year_path_list, a FrameLayout root holding one
 * FragmentContainerView. Both inflate overloads pass the new root to bind. bind looks the
 * container up among the root's descendants and either builds the binding or throws, naming the
 * missing ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeActivityRealQuestionYearPathListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is found by ID below the root rather than being the root itself, since
   * findChildViewById searches the root's children and their descendants.
   */
  @NonNull
  public final FragmentContainerView ixroTorRealQuestionYearPathListFl;

  private PracticeActivityRealQuestionYearPathListBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorRealQuestionYearPathListFl) {
    this.rootView = rootView;
    this.ixroTorRealQuestionYearPathListFl = ixroTorRealQuestionYearPathListFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionYearPathListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionYearPathListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.practice_activity_real_question_year_path_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionYearPathListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ixroTorRealQuestionYearPathListFl;
      FragmentContainerView ixroTorRealQuestionYearPathListFl = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorRealQuestionYearPathListFl == null) {
        // The block exits with id still holding this view's ID, so the exception message names it.
        break missingId;
      }

      return new PracticeActivityRealQuestionYearPathListBinding((FrameLayout) rootView,
          ixroTorRealQuestionYearPathListFl);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // This line is reached only when the labelled block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
