/*
 * Binds the item_options_text layout: it inflates the layout or takes an already inflated view,
 * looks up five child views by id, and exposes them as final fields next to a LinearLayout root.
 * Both inflate overloads end in bind, so every instance comes from bind and holds non-null
 * references to all five children. A layout that lacks any of those ids makes bind throw rather
 * than return a partial binding.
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

public final class ItemOptionsTextBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the passed view to LinearLayout,
   * so the layout's top element must be one.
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

  private ItemOptionsTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below; attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out of the labelled block, id names exactly the first missing view and later ids go
    // unchecked. If fl_option_text is absent, id holds R.id.fl_option_text and the two flow
    // layouts are never looked up.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemOptionsTextBinding((LinearLayout) rootView, flOptionAnswerText, flOptionText,
          ivRightWrong, optionAnswerTextContainer, optionTextContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in something like id/fl_option_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
