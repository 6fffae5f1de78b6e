/*
 * Binds the single-slot landscape entry layout to typed fields: a plain bound view, an icon and a
 * text. inflate builds the layout and passes its root to bind. bind finds the three children in a
 * fixed order before constructing the binding, so a returned instance never holds a null field.
 * The first absent child ends the call with a NullPointerException naming its ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemEntryLandscape3SingleBinding implements ViewBinding {
  /**
   * bind casts the given view to this ConstraintLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View entryLandscape3Bound;

  @NonNull
  public final ImageView entryLandscape3Icon;

  @NonNull
  public final TextView entryLandscape3Text;

  private HomeMainEntranceItemEntryLandscape3SingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View entryLandscape3Bound, @NonNull ImageView entryLandscape3Icon,
      @NonNull TextView entryLandscape3Text) {
    this.rootView = rootView;
    this.entryLandscape3Bound = entryLandscape3Bound;
    this.entryLandscape3Icon = entryLandscape3Icon;
    this.entryLandscape3Text = entryLandscape3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3SingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3SingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_3_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3SingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID is reported.
    int id;
    // Lookup order is Bound, Icon, Text. If Icon and Text are both absent, only Icon is reported.
    missingId: {
      id = R.id.entryLandscape3Bound;
      View entryLandscape3Bound = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3Bound == null) {
        break missingId;
      }

      id = R.id.entryLandscape3Icon;
      ImageView entryLandscape3Icon = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3Icon == null) {
        break missingId;
      }

      id = R.id.entryLandscape3Text;
      TextView entryLandscape3Text = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3Text == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new HomeMainEntranceItemEntryLandscape3SingleBinding((ConstraintLayout) rootView,
          entryLandscape3Bound, entryLandscape3Icon, entryLandscape3Text);
    }
    // Resolves the numeric ID to its resource name so the exception message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
