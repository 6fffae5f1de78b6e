/*
 * Binds the include_sort_sentence_option_list layout, a LinearLayout holding a RecyclerView and a
 * spacer View, to typed fields. inflate creates the tree and calls bind, which requires both
 * children and throws a NullPointerException naming the first absent one.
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

public final class IncludeSortSentenceOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View vBottomSpacing;

  private IncludeSortSentenceOptionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOption, @NonNull View vBottomSpacing) {
    this.rootView = rootView;
    this.rvOption = rvOption;
    this.vBottomSpacing = vBottomSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortSentenceOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortSentenceOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_sort_sentence_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortSentenceOptionListBinding bind(@NonNull View rootView) {
    int id;
    // rvOption is checked first, so if both children are missing the message names rvOption.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new IncludeSortSentenceOptionListBinding((LinearLayout) rootView, rvOption,
          vBottomSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
