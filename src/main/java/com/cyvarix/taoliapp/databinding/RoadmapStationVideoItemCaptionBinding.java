/*
 * Binds the roadmap_station_video_item_caption layout: a ConstraintLayout root holding fourteen
 * required child views. Among them are a Barrier and a Group from ConstraintLayout, a nested
 * ConstraintLayout countRoot, and the FlowLayout chSegments. inflate builds the root detached,
 * adds it to parent when asked, and hands that root to bind. bind resolves the ids one by one in
 * field order. It either returns a binding with every field set or throws a NullPointerException
 * carrying the name of the first id it could not find.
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

/**
 * A view binding class for the root view. This provides direct access to the
 * subviews and has a {@link #getRoot() root view} to inflate or include elsewhere.
 */
public final class RoadmapStationVideoItemCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references and draws
   * nothing itself. It is still a child view, so it is looked up and held here like the others.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final View capCloseEndDivider;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Changing capCloseGroup's visibility therefore changes all those views together.
   */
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
   * A ConstraintLayout nested below the root, distinct from rootView, which getRoot returns.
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

  private RoadmapStationVideoItemCaptionBinding(@NonNull ConstraintLayout rootView,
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
  public static RoadmapStationVideoItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params. A caller adding it to a
    // container later gets whatever layout params that addView call supplies or generates.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationVideoItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The root receives layout params built for
    // parent's type but is returned as the layout's own root, which bind and its ConstraintLayout
    // cast require.
    View root = inflater.inflate(R.layout.roadmap_station_video_item_caption, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationVideoItemCaptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // The fourteen lookups run in field order and stop at the first miss. For a root containing
    // everything except sep and translatedContent, id is R.id.sep when the block is left, so only
    // sep is reported.
    missingId: {
      id = R.id.bottomAnchor;
      // ViewBindings.findChildViewById searches inside each child of rootView, so views nested in
      // countRoot or other containers are found. A match on rootView's own id does not count.
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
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

      // Because of this cast, bind only accepts a ConstraintLayout root. Any other view throws
      // ClassCastException after all fourteen lookups have succeeded.
      return new RoadmapStationVideoItemCaptionBinding((ConstraintLayout) rootView, bottomAnchor,
          capBarrier, capCloseEndDivider, capCloseGroup, capCloseStartDivider, capCloseTitle,
          chSegments, count, countRoot, index, next, prev, sep, translatedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
