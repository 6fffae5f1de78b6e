/*
 * Holds the text-option views of the item_child_match_display_answers_options_text layout: a
 * LinearLayout and a FlowLayout container under a FrameLayout root. inflate creates the tree and
 * bind resolves both children. The FlowLayout field gives callers a place to put option text
 * views, which wrap across lines.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemChildMatchDisplayAnswersOptionsTextBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChildOptionText;

  @NonNull
  public final FlowLayout optionAnswerTextContainer;

  /**
   * Only bind builds instances, so both fields are always the views found under the root.
   */
  private ItemChildMatchDisplayAnswersOptionsTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChildOptionText, @NonNull FlowLayout optionAnswerTextContainer) {
    this.rootView = rootView;
    this.llChildOptionText = llChildOptionText;
    this.optionAnswerTextContainer = optionAnswerTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params come from the root element
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step, when
    // requested.
    View root = inflater.inflate(R.layout.item_child_match_display_answers_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The LinearLayout is checked first and the FlowLayout second. The first one missing ends the
    // block with its ID still held in id.
    missingId: {
      id = R.id.ll_child_option_text;
      LinearLayout llChildOptionText = ViewBindings.findChildViewById(rootView, id);
      if (llChildOptionText == null) {
        break missingId;
      }

      id = R.id.optionAnswerTextContainer;
      FlowLayout optionAnswerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionAnswerTextContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemChildMatchDisplayAnswersOptionsTextBinding((FrameLayout) rootView,
          llChildOptionText, optionAnswerTextContainer);
    }
    // The numeric ID becomes a resource name so the failure message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
