/*
 * Exposes the tv_text TextView and the left and right divider Views of an
 * item_sort_stem_flow_not_fill_text item rooted in a FrameLayout. inflate inflates the layout and
 * defers to bind. bind looks up the three IDs in order and throws a NullPointerException naming
 * the first missing one instead of returning a partial binding.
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

/** Typed handle to the views of item_sort_stem_flow_not_fill_text. */
public final class ItemSortStemFlowNotFillTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vLeftDivider;

  @NonNull
  public final View vRightDivider;

  private ItemSortStemFlowNotFillTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText, @NonNull View vLeftDivider, @NonNull View vRightDivider) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.vLeftDivider = vLeftDivider;
    this.vRightDivider = vRightDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortStemFlowNotFillTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortStemFlowNotFillTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. addView attaches the view afterwards and
    // requires parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_stem_flow_not_fill_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortStemFlowNotFillTextBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor, and id still holds the ID that was being
    // searched.
    missingId: {
      // tv_text is the same ID that ItemSortViewanswerFlowTextBinding binds, each within its own
      // root.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_left_divider;
      View vLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDivider == null) {
        break missingId;
      }

      id = R.id.v_right_divider;
      View vRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRightDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout.
      return new ItemSortStemFlowNotFillTextBinding((FrameLayout) rootView, tvText, vLeftDivider, vRightDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
