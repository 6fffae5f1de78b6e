/*
 * Holds typed references to the views of the video_detail_landscape_activity_pager layout, so
 * callers can reach them without repeated ID lookups. Either inflate overload builds the layout
 * and passes its root to bind. bind resolves each required child by ID and returns a binding, or
 * throws as soon as one child is absent. Callers that already have an inflated root can call bind
 * directly. Every field is final and set once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VideoDetailLandscapeActivityPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView addVisibleDurationToast;

  /**
   * Same instance as rootView, because bind casts the root instead of searching its children for
   * this ID.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Group dubGroup;

  @NonNull
  public final ImageView dubIcon;

  @NonNull
  public final TextView dubText;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextView playlistEntry;

  @NonNull
  public final FrameLayout translateContainer;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private VideoDetailLandscapeActivityPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull TextView addVisibleDurationToast,
      @NonNull ConstraintLayout contentRoot, @NonNull Group dubGroup, @NonNull ImageView dubIcon,
      @NonNull TextView dubText, @NonNull RecyclerView pager, @NonNull TextView playlistEntry,
      @NonNull FrameLayout translateContainer) {
    this.rootView = rootView;
    this.action = action;
    this.addVisibleDurationToast = addVisibleDurationToast;
    this.contentRoot = contentRoot;
    this.dubGroup = dubGroup;
    this.dubIcon = dubIcon;
    this.dubText = dubText;
    this.pager = pager;
    this.playlistEntry = playlistEntry;
    this.translateContainer = translateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailLandscapeActivityPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still handed to the inflater with attach false, which lets it build the root's
   * layout params for parent. attachToParent true requires a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static VideoDetailLandscapeActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_detail_landscape_activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailLandscapeActivityPagerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before the lookup, so a break leaves id naming
    // the first view not found and skips the remaining checks.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.addVisibleDurationToast;
      TextView addVisibleDurationToast = ViewBindings.findChildViewById(rootView, id);
      if (addVisibleDurationToast == null) {
        break missingId;
      }

      // The root carries this ID, so it is cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.dubGroup;
      Group dubGroup = ViewBindings.findChildViewById(rootView, id);
      if (dubGroup == null) {
        break missingId;
      }

      id = R.id.dubIcon;
      ImageView dubIcon = ViewBindings.findChildViewById(rootView, id);
      if (dubIcon == null) {
        break missingId;
      }

      id = R.id.dubText;
      TextView dubText = ViewBindings.findChildViewById(rootView, id);
      if (dubText == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playlistEntry;
      TextView playlistEntry = ViewBindings.findChildViewById(rootView, id);
      if (playlistEntry == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      return new VideoDetailLandscapeActivityPagerBinding((ConstraintLayout) rootView, action,
          addVisibleDurationToast, contentRoot, dubGroup, dubIcon, dubText, pager, playlistEntry,
          translateContainer);
    }
    // Example: if action is found but addVisibleDurationToast is not, id still holds
    // R.id.addVisibleDurationToast, and the message ends with that ID's resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
