/*
 * Binds the views of the roadmap_station_state layout, whose children are inflated directly into a
 * caller's parent, so that parent becomes the binding's root. inflate attaches the content and
 * calls bind on the parent. bind resolves eight child views by ID in field order and throws a
 * NullPointerException with the resource name of the first missing one. The stateGroup field is a
 * ConstraintLayout Group, which sets the visibility of the views it references.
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

public final class RoadmapStationStateBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view owned by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stateAction;

  @NonNull
  public final ImageView stateAnchorLeft;

  @NonNull
  public final ImageView stateAnchorRight;

  @NonNull
  public final View stateContainer;

  @NonNull
  public final TextView stateDesc;

  @NonNull
  public final Group stateGroup;

  @NonNull
  public final View stateMask;

  @NonNull
  public final TextView stateTitle;

  private RoadmapStationStateBinding(@NonNull View rootView, @NonNull TextView stateAction,
      @NonNull ImageView stateAnchorLeft, @NonNull ImageView stateAnchorRight,
      @NonNull View stateContainer, @NonNull TextView stateDesc, @NonNull Group stateGroup,
      @NonNull View stateMask, @NonNull TextView stateTitle) {
    this.rootView = rootView;
    this.stateAction = stateAction;
    this.stateAnchorLeft = stateAnchorLeft;
    this.stateAnchorRight = stateAnchorRight;
    this.stateContainer = stateContainer;
    this.stateDesc = stateDesc;
    this.stateGroup = stateGroup;
    this.stateMask = stateMask;
    this.stateTitle = stateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with the message
    // parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the layout's children to parent; its return
    // value is unused because bind searches parent.
    inflater.inflate(R.layout.roadmap_station_state, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapStationStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if stateDesc is absent, the message ends in :id/stateDesc and stateGroup, stateMask
    // and stateTitle are never looked up.
    missingId: {
      id = R.id.stateAction;
      TextView stateAction = ViewBindings.findChildViewById(rootView, id);
      if (stateAction == null) {
        break missingId;
      }

      id = R.id.stateAnchorLeft;
      ImageView stateAnchorLeft = ViewBindings.findChildViewById(rootView, id);
      if (stateAnchorLeft == null) {
        break missingId;
      }

      id = R.id.stateAnchorRight;
      ImageView stateAnchorRight = ViewBindings.findChildViewById(rootView, id);
      if (stateAnchorRight == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      View stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateDesc;
      TextView stateDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateDesc == null) {
        break missingId;
      }

      id = R.id.stateGroup;
      Group stateGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateGroup == null) {
        break missingId;
      }

      id = R.id.stateMask;
      View stateMask = ViewBindings.findChildViewById(rootView, id);
      if (stateMask == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      return new RoadmapStationStateBinding(rootView, stateAction, stateAnchorLeft, stateAnchorRight,
          stateContainer, stateDesc, stateGroup, stateMask, stateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
