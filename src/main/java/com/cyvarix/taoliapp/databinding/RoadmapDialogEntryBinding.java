/*
 * Holds the entry dialog's root FrameLayout plus its collapse-guide text and entries list, both
 * found by id. inflate builds the tree from the layout resource and passes it to bind. bind
 * returns a binding only when both children are present and otherwise throws, naming the missing
 * id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapDialogEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView collapseGuide;

  /**
   * The RecyclerView is stored as found, with no adapter or layout manager set here, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView entries;

  private RoadmapDialogEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView collapseGuide, @NonNull RecyclerView entries) {
    this.rootView = rootView;
    this.collapseGuide = collapseGuide;
    this.entries = entries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_dialog_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogEntryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // collapseGuide is checked first, so when both views are missing the exception names
    // collapseGuide.
    missingId: {
      id = R.id.collapseGuide;
      TextView collapseGuide = ViewBindings.findChildViewById(rootView, id);
      if (collapseGuide == null) {
        break missingId;
      }

      id = R.id.entries;
      RecyclerView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another type throws a
      // ClassCastException here.
      return new RoadmapDialogEntryBinding((FrameLayout) rootView, collapseGuide, entries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
