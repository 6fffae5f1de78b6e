/*
 * Holds typed references to the views of the roadmap_station_channel_write_fragment layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate that layout, attach it to the
 * parent only when asked, and hand the root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind looks up seventeen child views by id in a fixed order and builds the
 * holder only if every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. All fields are final and set once, so a holder stays tied to the view tree it was
 * bound to.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

/**
 * Instances only come from bind, so every public field is non-null once a caller holds one.
 */
public final class RoadmapStationChannelWriteFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is declared as ConstraintLayout because bind casts the root to that
   * type, and the cast fails with ClassCastException for any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardClear;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final CardView cardWriter;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWriter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView mergeKnowledge;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTurnYou;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final IxrotorWebLayout webView;

  /**
   * Private so that bind is the only way to build a holder, which keeps the non-null guarantee on
   * every field.
   */
  private RoadmapStationChannelWriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClear, @NonNull CardView cardPlay, @NonNull CardView cardWriter,
      @NonNull FlexboxLayout flexLayout, @NonNull Group group, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivWriter, @NonNull LinearLayout llEmpty,
      @NonNull TextView mergeKnowledge, @NonNull TextView next, @NonNull TextView tvClear,
      @NonNull TextView tvFinish, @NonNull TextView tvPlay, @NonNull TextView tvTurnYou,
      @NonNull TextView tvWriter, @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.flexLayout = flexLayout;
    this.group = group;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivWriter = ivWriter;
    this.llEmpty = llEmpty;
    this.mergeKnowledge = mergeKnowledge;
    this.next = next;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPlay = tvPlay;
    this.tvTurnYou = tvTurnYou;
    this.tvWriter = tvWriter;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the XML root are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is what bind needs. A parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.roadmap_station_channel_write_fragment, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelWriteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block to the throw below, with id still holding
    // the failed lookup; success returns from inside the block.
    missingId: {
      // Lookup order decides which id is reported: if card_clear and web_view are both absent,
      // only card_clear is named.
      id = R.id.card_clear;
      // Searches only the views below rootView, not rootView itself, and returns null when none
      // carries the id.
      CardView cardClear = ViewBindings.findChildViewById(rootView, id);
      if (cardClear == null) {
        break missingId;
      }

      id = R.id.card_play;
      CardView cardPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.card_writer;
      CardView cardWriter = ViewBindings.findChildViewById(rootView, id);
      if (cardWriter == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_writer;
      ImageView ivWriter = ViewBindings.findChildViewById(rootView, id);
      if (ivWriter == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_turn_you;
      TextView tvTurnYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnYou == null) {
        break missingId;
      }

      id = R.id.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.web_view;
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast enforces the ConstraintLayout
      // requirement on the root.
      return new RoadmapStationChannelWriteFragmentBinding((ConstraintLayout) rootView, cardClear,
          cardPlay, cardWriter, flexLayout, group, ivClear, ivClose, ivWriter, llEmpty,
          mergeKnowledge, next, tvClear, tvFinish, tvPlay, tvTurnYou, tvWriter, webView);
    }
    // Turns the numeric id back into its full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required view crashes the caller at bind time rather
    // than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
