/*
 * Binds the item_child_options_text layout. Its seven required children are two LinearLayouts, two
 * FlowLayout containers, two TextViews and one ImageView, paired between an option and its answer.
 * inflate creates the views and passes the root to bind, which finds each child by id and stores
 * it in a public final field next to the root. Callers reach these fields directly. A missing id
 * makes bind throw NullPointerException carrying that id's resource name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemChildOptionsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flOptionAnswerText;

  @NonNull
  public final LinearLayout flOptionText;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final FlowLayout optionAnswerTextContainer;

  @NonNull
  public final FlowLayout optionTextContainer;

  @NonNull
  public final TextView tvOptionAnswerNumber;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemChildOptionsTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flOptionAnswerText, @NonNull LinearLayout flOptionText,
      @NonNull ImageView ivRightWrong, @NonNull FlowLayout optionAnswerTextContainer,
      @NonNull FlowLayout optionTextContainer, @NonNull TextView tvOptionAnswerNumber,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.flOptionAnswerText = flOptionAnswerText;
    this.flOptionText = flOptionText;
    this.ivRightWrong = ivRightWrong;
    this.optionAnswerTextContainer = optionAnswerTextContainer;
    this.optionTextContainer = optionTextContainer;
    this.tvOptionAnswerNumber = tvOptionAnswerNumber;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_options_text, parent, false);
    // Attaching is done by hand after inflating detached, so a true flag with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOptionsTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups follow a fixed order: the answer frame, the option frame, the icon, both
    // containers and both labels. A miss at optionAnswerTextContainer, for example, leaves id at
    // that value, skips the remaining three lookups and the return, and lands at the exception.
    missingId: {
      id = R.id.fl_option_answer_text;
      LinearLayout flOptionAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswerText == null) {
        break missingId;
      }

      id = R.id.fl_option_text;
      LinearLayout flOptionText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_option_answer_number;
      TextView tvOptionAnswerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswerNumber == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above was checked. The root cast fails
      // with ClassCastException if the layout root is not a LinearLayout.
      return new ItemChildOptionsTextBinding((LinearLayout) rootView, flOptionAnswerText,
          flOptionText, ivRightWrong, optionAnswerTextContainer, optionTextContainer,
          tvOptionAnswerNumber, tvOptionNumber);
    }
    // getResourceName maps the stored id back to its package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
