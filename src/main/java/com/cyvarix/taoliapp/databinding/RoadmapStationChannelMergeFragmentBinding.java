/*
 * Binds the roadmap_station_channel_merge_fragment layout to eight typed final fields under a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind resolves
 * mergeBack, mergeKnowledge, next, optionContainer, optionFlow, stemContainer, stemFlow and
 * stemText in that order and constructs the binding only after all are found. A missing id stops
 * the lookups and raises a NullPointerException naming it, so callers get either every field set
 * or no binding at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapStationChannelMergeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mergeBack;

  @NonNull
  public final TextView mergeKnowledge;

  @NonNull
  public final TextView next;

  @NonNull
  public final FrameLayout optionContainer;

  /**
   * A FlowLayout from org.apmem.tools.layouts: if the layout gives this id to a view of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout optionFlow;

  @NonNull
  public final FrameLayout stemContainer;

  @NonNull
  public final FlowLayout stemFlow;

  @NonNull
  public final TextView stemText;

  private RoadmapStationChannelMergeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mergeBack, @NonNull TextView mergeKnowledge, @NonNull TextView next,
      @NonNull FrameLayout optionContainer, @NonNull FlowLayout optionFlow,
      @NonNull FrameLayout stemContainer, @NonNull FlowLayout stemFlow,
      @NonNull TextView stemText) {
    this.rootView = rootView;
    this.mergeBack = mergeBack;
    this.mergeKnowledge = mergeKnowledge;
    this.next = next;
    this.optionContainer = optionContainer;
    this.optionFlow = optionFlow;
    this.stemContainer = stemContainer;
    this.stemFlow = stemFlow;
    this.stemText = stemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelMergeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelMergeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the fragment's own root rather than parent, which
    // is what bind and the later cast need; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.roadmap_station_channel_merge_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelMergeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // If, say, optionFlow is absent, the first four lookups succeed, id holds R.id.optionFlow when
    // the break leaves the block, and the return is skipped.
    missingId: {
      id = R.id.mergeBack;
      ImageView mergeBack = ViewBindings.findChildViewById(rootView, id);
      if (mergeBack == null) {
        break missingId;
      }

      id = R.id.mergeKnowledge;
      TextView mergeKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (mergeKnowledge == null) {
        break missingId;
      }

      // R.id.next is the same constant the explain fragment binding uses, but the lookup searches
      // only under this rootView, so it finds this layout's view.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      FrameLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.optionFlow;
      FlowLayout optionFlow = ViewBindings.findChildViewById(rootView, id);
      if (optionFlow == null) {
        break missingId;
      }

      id = R.id.stemContainer;
      FrameLayout stemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemContainer == null) {
        break missingId;
      }

      id = R.id.stemFlow;
      FlowLayout stemFlow = ViewBindings.findChildViewById(rootView, id);
      if (stemFlow == null) {
        break missingId;
      }

      id = R.id.stemText;
      TextView stemText = ViewBindings.findChildViewById(rootView, id);
      if (stemText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast to ConstraintLayout is the last point
      // at which bind can still fail.
      return new RoadmapStationChannelMergeFragmentBinding((ConstraintLayout) rootView, mergeBack,
          mergeKnowledge, next, optionContainer, optionFlow, stemContainer, stemFlow, stemText);
    }
    // Converts the id that broke out into its full resource name, for example one ending in
    // id/optionFlow, so the message below states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
