/*
 * Maps the item_sort_sentence_stem_text view tree onto a FrameLayout root and three fields: the
 * fl_item_view and fl_option_answer FrameLayouts and the tv_option_answer TextView. inflate
 * inflates the layout and calls bind. bind checks the IDs in that order and constructs the binding
 * only when all three exist; otherwise it throws a NullPointerException with the name of the first
 * ID not found.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldara.practise.R;

/** Typed handle to the views of item_sort_sentence_stem_text. */
public final class ItemSortSentenceStemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final TextView tvOptionAnswer;

  private ItemSortSentenceStemTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemView, @NonNull FrameLayout flOptionAnswer, @NonNull TextView tvOptionAnswer) {
    this.rootView = rootView;
    this.flItemView = flItemView;
    this.flOptionAnswer = flOptionAnswer;
    this.tvOptionAnswer = tvOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortSentenceStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortSentenceStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. addView below
    // does the attaching, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_sentence_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortSentenceStemTextBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id set to the ID searched last.
    missingId: {
      id = R.id.fl_item_view;
      FrameLayout flItemView = ViewBindings.findChildViewById(rootView, id);
      if (flItemView == null) {
        break missingId;
      }

      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_option_answer;
      TextView tvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswer == null) {
        break missingId;
      }

      // The view passed to bind has to be a FrameLayout, otherwise the cast throws.
      return new ItemSortSentenceStemTextBinding((FrameLayout) rootView, flItemView, flOptionAnswer, tvOptionAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
