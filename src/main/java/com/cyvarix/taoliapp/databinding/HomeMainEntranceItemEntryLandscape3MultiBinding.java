/*
 * Binds a landscape entry layout whose one required child is a RecyclerView, exposing it next to
 * the ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks the
 * list up and either wraps it or throws a NullPointerException that names the absent ID.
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

public final class HomeMainEntranceItemEntryLandscape3MultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView entryLandscape3Multi;

  private HomeMainEntranceItemEntryLandscape3MultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entryLandscape3Multi) {
    this.rootView = rootView;
    this.entryLandscape3Multi = entryLandscape3Multi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3MultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3MultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_3_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3MultiBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.id.entryLandscape3Multi;
      RecyclerView entryLandscape3Multi = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3Multi == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new HomeMainEntranceItemEntryLandscape3MultiBinding((ConstraintLayout) rootView,
          entryLandscape3Multi);
    }
    // With a single lookup, the only name this can ever report is entryLandscape3Multi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
