/*
 * Binds the views of the roadmap_station_state_unlock layout, whose children are inflated into a
 * parent supplied by the caller. That parent then serves as the binding's root. inflate attaches
 * the content to the parent and passes the parent to bind. bind resolves sixteen child views by ID
 * in field order and throws a NullPointerException naming the first missing ID. Besides text and
 * image views, the layout must supply a Material CircularProgressIndicator and a ConstraintLayout
 * Group. bind does not check the root's own type, so any View works as the root.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class RoadmapStationStateUnlockBinding implements ViewBinding {
  /**
   * Not created by this layout: after inflate it is the parent the children were added to, so
   * getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView unlockAction;

  @NonNull
  public final ImageView unlockActionIcon;

  @NonNull
  public final TextView unlockActionText;

  /**
   * A Material Components progress indicator; if the view under this ID has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator unlockProgressInd;

  @NonNull
  public final TextView unlockProgressText;

  @NonNull
  public final TextView unlockStateAction;

  @NonNull
  public final TextView unlockStateActionTag;

  @NonNull
  public final ImageView unlockStateAnchorLeft;

  @NonNull
  public final ImageView unlockStateAnchorRight;

  @NonNull
  public final TextView unlockStateCoinGuide;

  @NonNull
  public final View unlockStateContainer;

  @NonNull
  public final TextView unlockStateDesc;

  @NonNull
  public final ImageView unlockStateDescIcon;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it lists as references;
   * bind only requires that the ID resolve to a Group.
   */
  @NonNull
  public final Group unlockStateGroup;

  @NonNull
  public final View unlockStateMask;

  @NonNull
  public final TextView unlockStateTitle;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private RoadmapStationStateUnlockBinding(@NonNull View rootView, @NonNull TextView unlockAction,
      @NonNull ImageView unlockActionIcon, @NonNull TextView unlockActionText,
      @NonNull CircularProgressIndicator unlockProgressInd, @NonNull TextView unlockProgressText,
      @NonNull TextView unlockStateAction, @NonNull TextView unlockStateActionTag,
      @NonNull ImageView unlockStateAnchorLeft, @NonNull ImageView unlockStateAnchorRight,
      @NonNull TextView unlockStateCoinGuide, @NonNull View unlockStateContainer,
      @NonNull TextView unlockStateDesc, @NonNull ImageView unlockStateDescIcon,
      @NonNull Group unlockStateGroup, @NonNull View unlockStateMask, @NonNull TextView unlockStateTitle) {
    this.rootView = rootView;
    this.unlockAction = unlockAction;
    this.unlockActionIcon = unlockActionIcon;
    this.unlockActionText = unlockActionText;
    this.unlockProgressInd = unlockProgressInd;
    this.unlockProgressText = unlockProgressText;
    this.unlockStateAction = unlockStateAction;
    this.unlockStateActionTag = unlockStateActionTag;
    this.unlockStateAnchorLeft = unlockStateAnchorLeft;
    this.unlockStateAnchorRight = unlockStateAnchorRight;
    this.unlockStateCoinGuide = unlockStateCoinGuide;
    this.unlockStateContainer = unlockStateContainer;
    this.unlockStateDesc = unlockStateDesc;
    this.unlockStateDescIcon = unlockStateDescIcon;
    this.unlockStateGroup = unlockStateGroup;
    this.unlockStateMask = unlockStateMask;
    this.unlockStateTitle = unlockStateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationStateUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so this guard turns a null parent into a
    // NullPointerException with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the layout's children to it;
    // the returned view is ignored, since bind works from parent.
    inflater.inflate(R.layout.roadmap_station_state_unlock, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapStationStateUnlockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it holding the ID
    // that failed; the checks stop at the first miss.
    missingId: {
      id = R.id.unlockAction;
      TextView unlockAction = ViewBindings.findChildViewById(rootView, id);
      if (unlockAction == null) {
        break missingId;
      }

      id = R.id.unlockActionIcon;
      ImageView unlockActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockActionIcon == null) {
        break missingId;
      }

      id = R.id.unlockActionText;
      TextView unlockActionText = ViewBindings.findChildViewById(rootView, id);
      if (unlockActionText == null) {
        break missingId;
      }

      id = R.id.unlockProgressInd;
      CircularProgressIndicator unlockProgressInd = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressInd == null) {
        break missingId;
      }

      id = R.id.unlockProgressText;
      TextView unlockProgressText = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressText == null) {
        break missingId;
      }

      id = R.id.unlockStateAction;
      TextView unlockStateAction = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateAction == null) {
        break missingId;
      }

      id = R.id.unlockStateActionTag;
      TextView unlockStateActionTag = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateActionTag == null) {
        break missingId;
      }

      id = R.id.unlockStateAnchorLeft;
      ImageView unlockStateAnchorLeft = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateAnchorLeft == null) {
        break missingId;
      }

      id = R.id.unlockStateAnchorRight;
      ImageView unlockStateAnchorRight = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateAnchorRight == null) {
        break missingId;
      }

      id = R.id.unlockStateCoinGuide;
      TextView unlockStateCoinGuide = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateCoinGuide == null) {
        break missingId;
      }

      id = R.id.unlockStateContainer;
      View unlockStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateContainer == null) {
        break missingId;
      }

      id = R.id.unlockStateDesc;
      TextView unlockStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateDesc == null) {
        break missingId;
      }

      id = R.id.unlockStateDescIcon;
      ImageView unlockStateDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateDescIcon == null) {
        break missingId;
      }

      id = R.id.unlockStateGroup;
      Group unlockStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateGroup == null) {
        break missingId;
      }

      id = R.id.unlockStateMask;
      View unlockStateMask = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateMask == null) {
        break missingId;
      }

      id = R.id.unlockStateTitle;
      TextView unlockStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateTitle == null) {
        break missingId;
      }

      return new RoadmapStationStateUnlockBinding(rootView, unlockAction, unlockActionIcon,
          unlockActionText, unlockProgressInd, unlockProgressText, unlockStateAction,
          unlockStateActionTag, unlockStateAnchorLeft, unlockStateAnchorRight, unlockStateCoinGuide,
          unlockStateContainer, unlockStateDesc, unlockStateDescIcon, unlockStateGroup,
          unlockStateMask, unlockStateTitle);
    }
    // For example, if unlockStateCoinGuide is missing while the nine views before it exist, id is
    // R.id.unlockStateCoinGuide and the message is Missing required view with ID:
    // <package>:id/unlockStateCoinGuide. A missing unlockStateTitle alongside it would go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
