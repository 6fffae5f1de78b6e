/*
 * Binds the station video caption item, a ConstraintLayout root with fourteen required children.
 * These are text views, two image views, plain divider views, a nested ConstraintLayout, a
 * FlowLayout, and the ConstraintLayout helpers Barrier and Group. inflate creates the tree and
 * defers to bind, which looks up each id in a fixed sequence and stops at the first absent one,
 * reporting it by resource name in a NullPointerException. A binding is created only after all
 * fourteen lookups succeed, so its public fields are never null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class LayoutItemStationVideoCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * Barrier and Group are View subclasses, so they sit in the hierarchy and are found by id like
   * any other child. A layout that omits them makes bind throw.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final View capCloseEndDivider;

  @NonNull
  public final Group capCloseGroup;

  @NonNull
  public final View capCloseStartDivider;

  @NonNull
  public final TextView capCloseTitle;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final TextView count;

  /**
   * Unlike rootView, this nested ConstraintLayout is found by its own id in the search below the
   * root, so it has to be a separate view inside the item.
   */
  @NonNull
  public final ConstraintLayout countRoot;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView sep;

  @NonNull
  public final TextView translatedContent;

  private LayoutItemStationVideoCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull Barrier capBarrier, @NonNull View capCloseEndDivider,
      @NonNull Group capCloseGroup, @NonNull View capCloseStartDivider,
      @NonNull TextView capCloseTitle, @NonNull FlowLayout chSegments, @NonNull TextView count,
      @NonNull ConstraintLayout countRoot, @NonNull TextView index, @NonNull ImageView next,
      @NonNull ImageView prev, @NonNull TextView sep, @NonNull TextView translatedContent) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.capBarrier = capBarrier;
    this.capCloseEndDivider = capCloseEndDivider;
    this.capCloseGroup = capCloseGroup;
    this.capCloseStartDivider = capCloseStartDivider;
    this.capCloseTitle = capCloseTitle;
    this.chSegments = chSegments;
    this.count = count;
    this.countRoot = countRoot;
    this.index = index;
    this.next = next;
    this.prev = prev;
    this.sep = sep;
    this.translatedContent = translatedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStationVideoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStationVideoCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent's layout params apply to the root, and the
    // root itself is what gets returned and bound.
    View root = inflater.inflate(R.layout.layout_item_station_video_caption, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStationVideoCaptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The reported id depends on the lookup sequence. With chSegments and sep both missing, the
    // exception names chSegments because it is checked first.
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      // findChildViewById is generic, so the declared local type fixes the expected class. A view
      // of another class under this id throws ClassCastException here rather than the
      // NullPointerException at the end.
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.capCloseEndDivider;
      View capCloseEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (capCloseEndDivider == null) {
        break missingId;
      }

      id = R.id.capCloseGroup;
      Group capCloseGroup = ViewBindings.findChildViewById(rootView, id);
      if (capCloseGroup == null) {
        break missingId;
      }

      id = R.id.capCloseStartDivider;
      View capCloseStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (capCloseStartDivider == null) {
        break missingId;
      }

      id = R.id.capCloseTitle;
      TextView capCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (capCloseTitle == null) {
        break missingId;
      }

      id = R.id.chSegments;
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countRoot;
      ConstraintLayout countRoot = ViewBindings.findChildViewById(rootView, id);
      if (countRoot == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.sep;
      TextView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.translatedContent;
      TextView translatedContent = ViewBindings.findChildViewById(rootView, id);
      if (translatedContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutItemStationVideoCaptionBinding((ConstraintLayout) rootView, bottomAnchor,
          capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider, capCloseTitle,
          chSegments, count, countRoot, index, next, prev, sep, translatedContent);
    }
    // getResourceName gives a package:type/entry string, so a missing sep yields a message ending
    // in id/sep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
