/*
 * Holds typed references to the views of the roadmap station channel shuffle fragment layout,
 * whose root is a ConstraintLayout. The views are a back image, several text views, and two
 * FrameLayout and FlexboxLayout pairs named stem and option. inflate builds the layout without
 * attaching it, adds it to the parent only on request, and then calls bind, which resolves every
 * id in declaration order. If any view is missing, bind throws a NullPointerException naming the
 * first absent id, so a binding is never returned half-filled.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelShuffleFragmentBinding implements ViewBinding {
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

  @NonNull
  public final FlexboxLayout optionFlow;

  @NonNull
  public final FrameLayout stemContainer;

  @NonNull
  public final FlexboxLayout stemFlow;

  @NonNull
  public final TextView stemText;

  private RoadmapStationChannelShuffleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mergeBack, @NonNull TextView mergeKnowledge, @NonNull TextView next,
      @NonNull FrameLayout optionContainer, @NonNull FlexboxLayout optionFlow,
      @NonNull FrameLayout stemContainer, @NonNull FlexboxLayout stemFlow,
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
  public static RoadmapStationChannelShuffleFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelShuffleFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; the attach flag
    // given to the inflater is always false, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_shuffle_fragment, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling this with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelShuffleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup; because id holds the id last
    // tried, the message names exactly the first view not found.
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
      FlexboxLayout optionFlow = ViewBindings.findChildViewById(rootView, id);
      if (optionFlow == null) {
        break missingId;
      }

      id = R.id.stemContainer;
      FrameLayout stemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemContainer == null) {
        break missingId;
      }

      id = R.id.stemFlow;
      FlexboxLayout stemFlow = ViewBindings.findChildViewById(rootView, id);
      if (stemFlow == null) {
        break missingId;
      }

      id = R.id.stemText;
      TextView stemText = ViewBindings.findChildViewById(rootView, id);
      if (stemText == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RoadmapStationChannelShuffleFragmentBinding((ConstraintLayout) rootView, mergeBack,
          mergeKnowledge, next, optionContainer, optionFlow, stemContainer, stemFlow, stemText);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
