/*
 * Binds a portrait entry layout whose one required child is the RecyclerView entryPortraitList,
 * beside the ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * either wraps the found list or throws a NullPointerException naming the ID it could not find.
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

public final class HomeMainEntranceItemEntryPortraitMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView entryPortraitList;

  private HomeMainEntranceItemEntryPortraitMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entryPortraitList) {
    this.rootView = rootView;
    this.entryPortraitList = entryPortraitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_portrait_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitMultiBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.id.entryPortraitList;
      RecyclerView entryPortraitList = ViewBindings.findChildViewById(rootView, id);
      if (entryPortraitList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HomeMainEntranceItemEntryPortraitMultiBinding((ConstraintLayout) rootView,
          entryPortraitList);
    }
    // Only entryPortraitList can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
