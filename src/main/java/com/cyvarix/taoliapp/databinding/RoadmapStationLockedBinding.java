/*
 * Binds the views of the roadmap_station_locked layout, whose children are inflated straight into
 * a parent supplied by the caller. That parent then serves as the binding's root. inflate adds the
 * layout's children to the parent and calls bind on it. bind finds six child views by ID in field
 * order and throws a NullPointerException naming the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationLockedBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, or whatever view was passed to bind; it is not
   * a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView lockedAnchor;

  @NonNull
  public final View lockedContainer;

  @NonNull
  public final TextView lockedDesc;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references.
   */
  @NonNull
  public final Group lockedGroup;

  @NonNull
  public final View lockedMask;

  @NonNull
  public final TextView lockedTitle;

  private RoadmapStationLockedBinding(@NonNull View rootView, @NonNull ImageView lockedAnchor,
      @NonNull View lockedContainer, @NonNull TextView lockedDesc, @NonNull Group lockedGroup,
      @NonNull View lockedMask, @NonNull TextView lockedTitle) {
    this.rootView = rootView;
    this.lockedAnchor = lockedAnchor;
    this.lockedContainer = lockedContainer;
    this.lockedDesc = lockedDesc;
    this.lockedGroup = lockedGroup;
    this.lockedMask = lockedMask;
    this.lockedTitle = lockedTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationLockedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the content to parent; the
    // returned view is not needed, since bind searches parent itself.
    inflater.inflate(R.layout.roadmap_station_locked, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapStationLockedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first ID not found under
    // rootView.
    missingId: {
      id = R.id.lockedAnchor;
      ImageView lockedAnchor = ViewBindings.findChildViewById(rootView, id);
      if (lockedAnchor == null) {
        break missingId;
      }

      id = R.id.lockedContainer;
      View lockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockedContainer == null) {
        break missingId;
      }

      id = R.id.lockedDesc;
      TextView lockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (lockedDesc == null) {
        break missingId;
      }

      id = R.id.lockedGroup;
      Group lockedGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockedGroup == null) {
        break missingId;
      }

      id = R.id.lockedMask;
      View lockedMask = ViewBindings.findChildViewById(rootView, id);
      if (lockedMask == null) {
        break missingId;
      }

      id = R.id.lockedTitle;
      TextView lockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockedTitle == null) {
        break missingId;
      }

      return new RoadmapStationLockedBinding(rootView, lockedAnchor, lockedContainer, lockedDesc,
          lockedGroup, lockedMask, lockedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
