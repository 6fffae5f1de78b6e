/*
 * Binds the home_main_entrance_item_entry_landscape_2_multi layout, whose ConstraintLayout root
 * wraps one RecyclerView exposed as entryLandscape2Multi. Inflation leads into bind, which builds
 * the binding when the list is found and otherwise throws a NullPointerException naming its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemEntryLandscape2MultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view itself; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView entryLandscape2Multi;

  private HomeMainEntranceItemEntryLandscape2MultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entryLandscape2Multi) {
    this.rootView = rootView;
    this.entryLandscape2Multi = entryLandscape2Multi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2MultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2MultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attaching happens only
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_2_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape2MultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entryLandscape2Multi;
      RecyclerView entryLandscape2Multi = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape2Multi == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout root must be a ConstraintLayout or this throws
      // ClassCastException.
      return new HomeMainEntranceItemEntryLandscape2MultiBinding((ConstraintLayout) rootView,
          entryLandscape2Multi);
    }
    // id still holds R.id.entryLandscape2Multi, the only lookup, when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
