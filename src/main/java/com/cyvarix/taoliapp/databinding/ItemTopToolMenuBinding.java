/*
 * Gives typed access to the single RecyclerView inside the item_top_tool_menu layout, whose root
 * is a FrameLayout. Both inflate methods create the views and pass the root to bind, which finds
 * rv_tool_menu by id and either wraps it with the root or throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemTopToolMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvToolMenu;

  private ItemTopToolMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvToolMenu) {
    this.rootView = rootView;
    this.rvToolMenu = rvToolMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopToolMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopToolMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the FrameLayout itself; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_tool_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopToolMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Only one lookup is needed, so the block either reaches the constructor or exits with id set
    // to rv_tool_menu.
    missingId: {
      id = R.id.rv_tool_menu;
      RecyclerView rvToolMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvToolMenu == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemTopToolMenuBinding((FrameLayout) rootView, rvToolMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
