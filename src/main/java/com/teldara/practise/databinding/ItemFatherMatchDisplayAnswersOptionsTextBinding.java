/*
 * Binds the four child views of the item_father_match_display_answers_options_text layout (a
 * linear layout, a FlowLayout and two text views) to final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind succeeds only when all four ids are found under the
 * root, and otherwise throws with the first id that is missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemFatherMatchDisplayAnswersOptionsTextBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind's cast means the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFatherOptionText;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvFatherTextNumber;

  @NonNull
  public final TextView tvFatherTextOptionAnswer;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ItemFatherMatchDisplayAnswersOptionsTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFatherOptionText, @NonNull FlowLayout stemTextContainer,
      @NonNull TextView tvFatherTextNumber, @NonNull TextView tvFatherTextOptionAnswer) {
    this.rootView = rootView;
    this.llFatherOptionText = llFatherOptionText;
    this.stemTextContainer = stemTextContainer;
    this.tvFatherTextNumber = tvFatherTextNumber;
    this.tvFatherTextOptionAnswer = tvFatherTextOptionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_father_match_display_answers_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherMatchDisplayAnswersOptionsTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The search stops at the first null lookup, so a layout missing stemTextContainer and
    // tv_father_text_number reports only stemTextContainer.
    missingId: {
      id = R.id.ll_father_option_text;
      LinearLayout llFatherOptionText = ViewBindings.findChildViewById(rootView, id);
      if (llFatherOptionText == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_father_text_number;
      TextView tvFatherTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_father_text_option_answer;
      TextView tvFatherTextOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherTextOptionAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ItemFatherMatchDisplayAnswersOptionsTextBinding((FrameLayout) rootView,
          llFatherOptionText, stemTextContainer, tvFatherTextNumber, tvFatherTextOptionAnswer);
    }
    // The id left by the failed lookup is mapped to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
