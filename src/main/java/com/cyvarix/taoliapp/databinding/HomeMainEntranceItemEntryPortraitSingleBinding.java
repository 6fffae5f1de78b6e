/*
 * Binds the single portrait entry layout to typed fields: a container, an icon, a name text and a
 * tag text. inflate builds the layout and hands its root to bind. bind takes the root itself as
 * the container and looks up the other three children by ID. The first one absent ends the call
 * with a NullPointerException that names its ID.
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

public final class HomeMainEntranceItemEntryPortraitSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root in for both, so changes
   * made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout entryPortraitContainer;

  @NonNull
  public final ImageView entryPortraitIcon;

  @NonNull
  public final TextView entryPortraitName;

  @NonNull
  public final TextView entryPortraitTag;

  private HomeMainEntranceItemEntryPortraitSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entryPortraitContainer, @NonNull ImageView entryPortraitIcon,
      @NonNull TextView entryPortraitName, @NonNull TextView entryPortraitTag) {
    this.rootView = rootView;
    this.entryPortraitContainer = entryPortraitContainer;
    this.entryPortraitIcon = entryPortraitIcon;
    this.entryPortraitName = entryPortraitName;
    this.entryPortraitTag = entryPortraitTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_portrait_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemEntryPortraitSingleBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container; each required child is looked up
    // in turn and the first missing one breaks out so that its ID is reported.
    int id;
    missingId: {
      // The container is not looked up. findChildViewById searches only below rootView, so the
      // root is used as the container directly. Casting it throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups then run Icon, Name, Tag. If Name and Tag are both absent, Name is the one
      // reported.
      id = R.id.entryPortraitIcon;
      ImageView entryPortraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryPortraitIcon == null) {
        break missingId;
      }

      id = R.id.entryPortraitName;
      TextView entryPortraitName = ViewBindings.findChildViewById(rootView, id);
      if (entryPortraitName == null) {
        break missingId;
      }

      id = R.id.entryPortraitTag;
      TextView entryPortraitTag = ViewBindings.findChildViewById(rootView, id);
      if (entryPortraitTag == null) {
        break missingId;
      }

      // The cast root is passed twice, as the root and as the container. This makes
      // entryPortraitContainer and getRoot() the same object.
      return new HomeMainEntranceItemEntryPortraitSingleBinding((ConstraintLayout) rootView, root,
          entryPortraitIcon, entryPortraitName, entryPortraitTag);
    }
    // Converts the failing ID to its resource name for the message. It can only be Icon, Name or
    // Tag, never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
