/*
 * Binds the item_answer_sheet layout: a FrameLayout root holding a number cell made of flNumber
 * and the tvNumber text. Callers either inflate through the static methods or pass an existing
 * view to bind. bind resolves both children once, and the binding keeps those references for its
 * lifetime.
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

public final class ItemAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reached only from bind, once both children have been found.
   */
  private ItemAnswerSheetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNumber,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flNumber = flNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It is added to parent below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If fl_number is missing, the search stops there, tv_number is never looked up, and the
    // exception names fl_number.
    missingId: {
      id = R.id.fl_number;
      FrameLayout flNumber = ViewBindings.findChildViewById(rootView, id);
      if (flNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemAnswerSheetBinding((FrameLayout) rootView, flNumber, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
