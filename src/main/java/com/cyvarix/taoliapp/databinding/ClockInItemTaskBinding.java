/*
 * Binds the clock_in_item_task layout to nine typed, non-null child references under a
 * ConstraintLayout root. They include taskName, taskIcon, duration, coinCount and the go and
 * completed views. Both inflate methods end in bind, which searches the root's descendants for
 * each id in a fixed order. bind builds the instance when all are found and otherwise throws with
 * the first missing one.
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

/**
 * The instance holds nothing beyond the final references set once in the private constructor, so a
 * different view tree needs a new bind call and a new instance.
 */
public final class ClockInItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView completedStroke;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final TextView goStroke;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  /**
   * The parameters follow the field order. Several TextView and ImageView arguments can be swapped
   * without a compile error, so the call in bind must keep this order.
   */
  private ClockInItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinCount,
      @NonNull ImageView coinIcon, @NonNull ImageView completedIcon,
      @NonNull TextView completedStroke, @NonNull TextView duration, @NonNull ImageView goIcon,
      @NonNull TextView goStroke, @NonNull ImageView taskIcon, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.coinIcon = coinIcon;
    this.completedIcon = completedIcon;
    this.completedStroke = completedStroke;
    this.duration = duration;
    this.goIcon = goIcon;
    this.goStroke = goStroke;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so the view returned here is always the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.clock_in_item_task, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInItemTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the box item, the root is not kept in a separate field; all nine views are found as
      // descendants of the root.
      id = R.id.coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.completedStroke;
      TextView completedStroke = ViewBindings.findChildViewById(rootView, id);
      if (completedStroke == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.goIcon;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.goStroke;
      TextView goStroke = ViewBindings.findChildViewById(rootView, id);
      if (goStroke == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing id is reported before a root of the
      // wrong class would be.
      return new ClockInItemTaskBinding((ConstraintLayout) rootView, coinCount, coinIcon,
          completedIcon, completedStroke, duration, goIcon, goStroke, taskIcon, taskName);
    }
    // Example: with coinCount through duration found but goIcon absent, id is R.id.goIcon, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
