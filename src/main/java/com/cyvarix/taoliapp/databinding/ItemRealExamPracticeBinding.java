/*
 * Gives typed access to the item_real_exam_practice layout: a LinearLayout root holding a
 * CustomHorizontalRecyclerView and a title TextView. inflate creates the tree and bind looks up
 * both children by id, throwing a NullPointerException that names the first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.rv.CustomHorizontalRecyclerView;

public final class ItemRealExamPracticeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to LinearLayout for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalRecyclerView rvRealExamPractice;

  @NonNull
  public final TextView tvHskTitle;

  private ItemRealExamPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalRecyclerView rvRealExamPractice, @NonNull TextView tvHskTitle) {
    this.rootView = rootView;
    this.rvRealExamPractice = rvRealExamPractice;
    this.tvHskTitle = tvHskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealExamPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealExamPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_real_exam_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealExamPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_real_exam_practice;
      // Looked up first, so when both ids are missing the error names rv_real_exam_practice.
      CustomHorizontalRecyclerView rvRealExamPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvRealExamPractice == null) {
        break missingId;
      }

      id = R.id.tv_hsk_title;
      TextView tvHskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHskTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemRealExamPracticeBinding((LinearLayout) rootView, rvRealExamPractice,
          tvHskTitle);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
