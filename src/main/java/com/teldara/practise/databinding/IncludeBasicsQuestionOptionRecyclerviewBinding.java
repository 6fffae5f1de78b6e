/*
 * Gives typed access to a RecyclerView and two plain View spacers inside a LinearLayout root.
 * inflate inflates the layout resource and passes its root to bind. bind finds the three children
 * by id and returns them as fields, or throws a NullPointerException naming the first id that is
 * absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeBasicsQuestionOptionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vBottomSpacing;

  @NonNull
  public final View vTopSpacing;

  private IncludeBasicsQuestionOptionRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOption, @NonNull View vBottomSpacing, @NonNull View vTopSpacing) {
    this.rootView = rootView;
    this.rvOption = rvOption;
    this.vBottomSpacing = vBottomSpacing;
    this.vTopSpacing = vTopSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionOptionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionOptionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching happens separately, and it
    // throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.include_basics_question_option_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionOptionRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Lookups run in the order rvOption, bottom spacer, top spacer. With both spacers absent, the
    // error names v_bottom_spacing.
    missingId: {
      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.v_bottom_spacing;
      View vBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpacing == null) {
        break missingId;
      }

      id = R.id.v_top_spacing;
      View vTopSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpacing == null) {
        break missingId;
      }

      // Only the root is cast here, and it must be a LinearLayout or a ClassCastException follows.
      return new IncludeBasicsQuestionOptionRecyclerviewBinding((LinearLayout) rootView, rvOption,
          vBottomSpacing, vTopSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
