/*
 * Binds the include_option_flowlayout_text_bottom_spacing_24 layout, whose LinearLayout root holds
 * a FlowLayout from org.apmem.tools.layouts and a plain spacing View. inflate creates the layout
 * detached, adds it to a parent when asked, and delegates to bind. bind requires both views and
 * throws NullPointerException naming the first absent id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeOptionFlowlayoutTextBottomSpacing24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a lookup typed as FlowLayout, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final FlowLayout optionTextContainer;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View vBottomSpacing;

  private IncludeOptionFlowlayoutTextBottomSpacing24Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout optionTextContainer, @NonNull View vBottomSpacing) {
    this.rootView = rootView;
    this.optionTextContainer = optionTextContainer;
    this.vBottomSpacing = vBottomSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionFlowlayoutTextBottomSpacing24Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionFlowlayoutTextBottomSpacing24Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.include_option_flowlayout_text_bottom_spacing_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionFlowlayoutTextBottomSpacing24Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The FlowLayout is checked first; if it and v_bottom_spacing are both missing, only
      // optionTextContainer is named in the error.
      id = R.id.optionTextContainer;
      FlowLayout optionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionTextContainer == null) {
        break missingId;
      }

      id = R.id.v_bottom_spacing;
      View vBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpacing == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeOptionFlowlayoutTextBottomSpacing24Binding((LinearLayout) rootView,
          optionTextContainer, vBottomSpacing);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
