/*
 * Gives typed access to the five child views of the item_single_choice_short_options_text layout,
 * rooted in a LinearLayout. inflate creates the tree and passes its root to bind. bind looks up
 * each child, throws on the first one missing, and otherwise builds the binding. Some ids match
 * those in the long-options binding, but here fl_option_answer_text and fl_option_text are
 * FrameLayouts, so each layout must keep the view types its own binding expects.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemSingleChoiceShortOptionsTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswerText;

  @NonNull
  public final FrameLayout flOptionText;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final FlowLayout optionAnswerTextContainer;

  @NonNull
  public final FlowLayout optionTextContainer;

  /**
   * Reached only from bind, once every view has been found non-null.
   */
  private ItemSingleChoiceShortOptionsTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOptionAnswerText, @NonNull FrameLayout flOptionText,
      @NonNull ImageView ivRightWrong, @NonNull FlowLayout optionAnswerTextContainer,
      @NonNull FlowLayout optionTextContainer) {
    this.rootView = rootView;
    this.flOptionAnswerText = flOptionAnswerText;
    this.flOptionText = flOptionText;
    this.ivRightWrong = ivRightWrong;
    this.optionAnswerTextContainer = optionAnswerTextContainer;
    this.optionTextContainer = optionTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceShortOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceShortOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root and not the parent; a
    // non-null parent still provides the layout params.
    View root = inflater.inflate(R.layout.item_single_choice_short_options_text, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceShortOptionsTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup's result is assigned to its declared type. If the layout puts a different view
    // type under one of these ids, the assignment fails with ClassCastException rather than the
    // missing-view error below. If iv_right_wrong is absent, id stays R.id.iv_right_wrong after
    // the break.
    missingId: {
      id = R.id.fl_option_answer_text;
      FrameLayout flOptionAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswerText == null) {
        break missingId;
      }

      id = R.id.fl_option_text;
      FrameLayout flOptionText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionText == null) {
        break missingId;
      }

      id = R.id.iv_right_wrong;
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      id = R.id.optionAnswerTextContainer;
      FlowLayout optionAnswerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionAnswerTextContainer == null) {
        break missingId;
      }

      id = R.id.optionTextContainer;
      FlowLayout optionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionTextContainer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws here.
      return new ItemSingleChoiceShortOptionsTextBinding((LinearLayout) rootView, flOptionAnswerText,
          flOptionText, ivRightWrong, optionAnswerTextContainer, optionTextContainer);
    }
    // Names the first missing view by its resource name, using the id left over from the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
