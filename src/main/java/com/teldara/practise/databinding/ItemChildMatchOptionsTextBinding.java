/*
 * Binds the item_child_match_options_text layout: inflate builds the view tree, and bind looks up
 * three required children by id and keeps them in final fields alongside the root LinearLayout.
 * Callers use the public fields directly. If the layout lacks any of the ids, bind throws rather
 * than returning a partial binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemChildMatchOptionsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flOptionText;

  @NonNull
  public final FlowLayout optionTextContainer;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemChildMatchOptionsTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flOptionText, @NonNull FlowLayout optionTextContainer,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.flOptionText = flOptionText;
    this.optionTextContainer = optionTextContainer;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_match_options_text, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly after
    // inflating detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchOptionsTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in order and break out of the labeled block on the first miss, which skips
    // the return. For example, if fl_option_text is found but optionTextContainer is not, the
    // error names optionTextContainer and tv_option_number is never searched.
    missingId: {
      id = R.id.fl_option_text;
      LinearLayout flOptionText = ViewBindings.findChildViewById(rootView, id);
      if (flOptionText == null) {
        break missingId;
      }

      id = R.id.optionTextContainer;
      FlowLayout optionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChildMatchOptionsTextBinding((LinearLayout) rootView, flOptionText,
          optionTextContainer, tvOptionNumber);
    }
    // This point is reached only after a break; getResourceName turns the numeric id into its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
