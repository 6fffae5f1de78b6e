/*
 * Binds the include_option_recyclerview_bottom_spacing_24 layout, exposing its LinearLayout root
 * and a single RecyclerView. inflate inflates detached, adds the root to a parent when asked, then
 * calls bind. bind throws NullPointerException naming rvOption if that view is absent.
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

public final class IncludeOptionRecyclerviewBottomSpacing24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  private IncludeOptionRecyclerviewBottomSpacing24Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionRecyclerviewBottomSpacing24Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionRecyclerviewBottomSpacing24Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand below, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.include_option_recyclerview_bottom_spacing_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionRecyclerviewBottomSpacing24Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOption;
      // The search covers the views under rootView, so the root itself cannot satisfy this id.
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeOptionRecyclerviewBottomSpacing24Binding((LinearLayout) rootView, rvOption);
    }
    // rvOption is the only lookup, so this message can only name rvOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
