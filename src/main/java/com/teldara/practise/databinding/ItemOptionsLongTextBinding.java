/*
 * Binds a LinearLayout-rooted text option row to seven required children. These are two
 * LinearLayouts, two FlowLayouts from the org.apmem layouts library, two TextViews and one
 * ImageView. Both inflate overloads use R.layout.item_options_long_text and hand the root to bind.
 * bind resolves each id in order and builds the binding from the results. If any lookup fails,
 * bind throws, naming the first id it could not find.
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

public final class ItemOptionsLongTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the fl prefix, this field and flOptionText are typed LinearLayout. Code that casts
   * them to FrameLayout would throw.
   */
  @NonNull
  public final LinearLayout flOptionAnswerText;

  @NonNull
  public final LinearLayout flOptionText;

  @NonNull
  public final ImageView ivRightWrong;

  /**
   * FlowLayout comes from org.apmem.tools.layouts. The layout must declare these containers with
   * that class, or findChildViewById returns a view of another type and the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout optionAnswerTextContainer;

  @NonNull
  public final FlowLayout optionTextContainer;

  @NonNull
  public final TextView tvOptionAnswerNumber;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemOptionsLongTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemOptionsLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated row itself. That is the view bind
    // casts to LinearLayout, and addView handles attaching when requested.
    View root = inflater.inflate(R.layout.item_options_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsLongTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The seven ids are looked up in this order. For example, if only tv_option_number is missing,
    // all six earlier lookups succeed before the break. The message then names tv_option_number.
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

      // Adjacent arguments come in same-typed pairs: LinearLayout, FlowLayout and TextView. Keep
      // them in constructor order, since swapping a pair compiles but binds the wrong views.
      return new ItemOptionsLongTextBinding((LinearLayout) rootView, flOptionAnswerText,
          flOptionText, ivRightWrong, optionAnswerTextContainer, optionTextContainer,
          tvOptionAnswerNumber, tvOptionNumber);
    }
    // The id left in place at the break becomes the resource name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
