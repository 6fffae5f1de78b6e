/*
 * Gives typed access to the seven child views of the item_single_choice_long_options_text layout,
 * whose root is a LinearLayout. inflate builds the tree from that layout and passes its root to
 * bind. bind finds each child by id, throws on the first one missing, and otherwise builds the
 * binding through the private constructor. Field names are camel-cased from ids that mix styles,
 * such as fl_option_answer_text and optionTextContainer, so search the layout by the id shown in
 * bind.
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

public final class ItemSingleChoiceLongOptionsTextBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type, so callers can use LinearLayout
   * methods without a cast.
   */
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

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private ItemSingleChoiceLongOptionsTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemSingleChoiceLongOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceLongOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so root is the layout's own root and
    // not the parent. Parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_single_choice_long_options_text, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceLongOptionsTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it identifies the missing view. If the first
    // four views exist but tv_option_answer_number does not, id is R.id.tv_option_answer_number
    // when control leaves the block.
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

      // All seven views were found. The cast requires the bound view to be a LinearLayout; any
      // other type throws ClassCastException here.
      return new ItemSingleChoiceLongOptionsTextBinding((LinearLayout) rootView, flOptionAnswerText,
          flOptionText, ivRightWrong, optionAnswerTextContainer, optionTextContainer,
          tvOptionAnswerNumber, tvOptionNumber);
    }
    // Converts the id left over from the break into its resource name for the exception message;
    // only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
