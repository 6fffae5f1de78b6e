/*
 * Binds the include_option_recyclerview_support_custom_spacing layout: a LinearLayout root with a
 * RecyclerView and two plain spacing Views. inflate creates it detached, optionally adds it to a
 * parent, and calls bind. bind checks rvOption, v_bottom_spacing and v_top_spacing in that order
 * and throws NullPointerException for the first one missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeOptionRecyclerviewSupportCustomSpacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * A plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View vBottomSpacing;

  /**
   * Also a plain View; it has no type requirement beyond having this id.
   */
  @NonNull
  public final View vTopSpacing;

  private IncludeOptionRecyclerviewSupportCustomSpacingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOption, @NonNull View vBottomSpacing, @NonNull View vTopSpacing) {
    this.rootView = rootView;
    this.rvOption = rvOption;
    this.vBottomSpacing = vBottomSpacing;
    this.vTopSpacing = vTopSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionRecyclerviewSupportCustomSpacingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionRecyclerviewSupportCustomSpacingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root passed to bind is always this layout's own root; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.include_option_recyclerview_support_custom_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionRecyclerviewSupportCustomSpacingBinding bind(@NonNull View rootView) {
    int id;
    // Tracks the current lookup so the exception after a break can name it.
    missingId: {
      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.v_bottom_spacing;
      View vBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpacing == null) {
        break missingId;
      }

      // Example: a layout with rvOption and v_top_spacing but no v_bottom_spacing fails at the
      // previous check, so the message names v_bottom_spacing and this lookup never runs.
      id = R.id.v_top_spacing;
      View vTopSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpacing == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeOptionRecyclerviewSupportCustomSpacingBinding((LinearLayout) rootView,
          rvOption, vBottomSpacing, vTopSpacing);
    }
    // Reached only after one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
