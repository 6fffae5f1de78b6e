/*
 * Resolves the views of layout_target_level_selector, a LinearLayout root holding a
 * MagicIndicator, a RecyclerView and a TextView. Both inflate overloads end in bind, which
 * searches for the children in the order cursor, ryc_v, tv_level_desc and stops at the first one
 * missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutTargetLevelSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator cursor;

  @NonNull
  public final RecyclerView rycV;

  @NonNull
  public final TextView tvLevelDesc;

  private LayoutTargetLevelSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator cursor, @NonNull RecyclerView rycV, @NonNull TextView tvLevelDesc) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.rycV = rycV;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. addView does the attaching, so the
    // binding's root is the inflated LinearLayout, not parent.
    View root = inflater.inflate(R.layout.layout_target_level_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetLevelSelectorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if cursor and ryc_v resolve but tv_level_desc does not, id equals
    // R.id.tv_level_desc when control leaves the block.
    missingId: {
      id = R.id.cursor;
      MagicIndicator cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.ryc_v;
      RecyclerView rycV = ViewBindings.findChildViewById(rootView, id);
      if (rycV == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // Reached only when all three children are found; the inflated root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new LayoutTargetLevelSelectorBinding((LinearLayout) rootView, cursor, rycV, tvLevelDesc);
    }
    // The resource entry name, not the raw integer, goes into the message so the missing ID is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
