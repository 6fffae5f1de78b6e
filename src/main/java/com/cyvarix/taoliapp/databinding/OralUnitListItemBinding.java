/*
 * Gives typed references to the views of the oral_unit_list_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout without attaching it and pass the
 * root to bind; bind can also be called on a root inflated elsewhere. bind looks up twelve child
 * ids in order and throws on the first one that is missing. The unit field is never looked up:
 * bind sets it to the root itself, so unit and getRoot return the same view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class OralUnitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View descMask;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, so a single visibility change shows or hides every view it
   * references.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView lockState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final ImageView progressCountIcon;

  @NonNull
  public final LinearProgressIndicator timesProgress;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout unit;

  /**
   * Private, so instances are made only by bind once every lookup has succeeded.
   */
  private OralUnitListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView desc, @NonNull View descMask, @NonNull View divider,
      @NonNull Group expandedGroup, @NonNull TextView go, @NonNull TextView index,
      @NonNull ImageView lockState, @NonNull TextView name, @NonNull TextView progressCount,
      @NonNull ImageView progressCountIcon, @NonNull LinearProgressIndicator timesProgress,
      @NonNull ConstraintLayout unit) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.descMask = descMask;
    this.divider = divider;
    this.expandedGroup = expandedGroup;
    this.go = go;
    this.index = index;
    this.lockState = lockState;
    this.name = name;
    this.progressCount = progressCount;
    this.progressCountIcon = progressCountIcon;
    this.timesProgress = timesProgress;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralUnitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralUnitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and not the parent; a non-null
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.oral_unit_list_item, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralUnitListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descMask;
      View descMask = ViewBindings.findChildViewById(rootView, id);
      if (descMask == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.lockState;
      ImageView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressCount;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.progressCountIcon;
      ImageView progressCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressCountIcon == null) {
        break missingId;
      }

      id = R.id.timesProgress;
      LinearProgressIndicator timesProgress = ViewBindings.findChildViewById(rootView, id);
      if (timesProgress == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById only searches below
      // the root and would not reach it.
      ConstraintLayout unit = (ConstraintLayout) rootView;

      return new OralUnitListItemBinding((ConstraintLayout) rootView, cover, desc, descMask,
          divider, expandedGroup, go, index, lockState, name, progressCount, progressCountIcon,
          timesProgress, unit);
    }
    // Converts the failed id into its resource name, for example a name ending in
    // :id/timesProgress if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the lookups after it do not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
