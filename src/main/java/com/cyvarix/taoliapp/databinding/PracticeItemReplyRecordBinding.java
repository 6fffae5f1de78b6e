/*
 * Binds the practice_item_reply_record layout to twelve required children: text views, image
 * views, a RhythmView, a plain View and the ConstraintLayout Group and Barrier helpers. inflate
 * builds the tree and passes its root to bind. bind fetches each child by id in field order and
 * constructs the binding only after all twelve are found. Otherwise it throws with the resource
 * name of the first missing id. All fields are final, so a binding is a fixed set of references
 * into one view tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;

public final class PracticeItemReplyRecordBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final RhythmView audioSubmit;

  /**
   * Group and Barrier are ConstraintLayout helper views. They are looked up and null-checked like
   * the others, so the layout must declare them with these ids.
   */
  @NonNull
  public final Group audioSubmitGroup;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final ImageView record;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View recordBottomAnchor;

  @NonNull
  public final Barrier recordBottomBarrier;

  @NonNull
  public final ImageView recordResultIcon;

  @NonNull
  public final TextView recordResultText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView unknown;

  private PracticeItemReplyRecordBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull TextView audioClickTips, @NonNull RhythmView audioSubmit,
      @NonNull Group audioSubmitGroup, @NonNull TextView audioSubmitTips,
      @NonNull ImageView audioUploading, @NonNull ImageView record,
      @NonNull View recordBottomAnchor, @NonNull Barrier recordBottomBarrier,
      @NonNull ImageView recordResultIcon, @NonNull TextView recordResultText,
      @NonNull TextView skip, @NonNull TextView unknown) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.record = record;
    this.recordBottomAnchor = recordBottomAnchor;
    this.recordBottomBarrier = recordBottomBarrier;
    this.recordResultIcon = recordResultIcon;
    this.recordResultText = recordResultText;
    this.skip = skip;
    this.unknown = unknown;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemReplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, and attaching is left to addView below, so the
    // bound view is always the inflated root itself.
    View root = inflater.inflate(R.layout.practice_item_reply_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemReplyRecordBinding bind(@NonNull View rootView) {
    // Read after the block only on a failed lookup, where it holds the id that was not found.
    int id;
    // The order decides which id gets reported, from audioClickTips first to unknown last. For
    // example, if every view up to record is present but recordBottomAnchor is missing, the break
    // leaves id at R.id.recordBottomAnchor.
    missingId: {
      id = R.id.audioClickTips;
      TextView audioClickTips = ViewBindings.findChildViewById(rootView, id);
      if (audioClickTips == null) {
        break missingId;
      }

      id = R.id.audioSubmit;
      // The generic lookup is cast to the variable's type at assignment. A view with this id but
      // another class throws ClassCastException here instead of reaching the null check.
      RhythmView audioSubmit = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmit == null) {
        break missingId;
      }

      id = R.id.audioSubmitGroup;
      Group audioSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitGroup == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
        break missingId;
      }

      id = R.id.audioUploading;
      ImageView audioUploading = ViewBindings.findChildViewById(rootView, id);
      if (audioUploading == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordBottomAnchor;
      View recordBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (recordBottomAnchor == null) {
        break missingId;
      }

      id = R.id.recordBottomBarrier;
      Barrier recordBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recordBottomBarrier == null) {
        break missingId;
      }

      id = R.id.recordResultIcon;
      ImageView recordResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordResultIcon == null) {
        break missingId;
      }

      id = R.id.recordResultText;
      TextView recordResultText = ViewBindings.findChildViewById(rootView, id);
      if (recordResultText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.unknown;
      TextView unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null. The root cast fails if the layout root is not
      // an IndependentConstraintLayout.
      return new PracticeItemReplyRecordBinding((IndependentConstraintLayout) rootView,
          audioClickTips, audioSubmit, audioSubmitGroup, audioSubmitTips, audioUploading, record,
          recordBottomAnchor, recordBottomBarrier, recordResultIcon, recordResultText, skip,
          unknown);
    }
    // For the example above, this yields com.cyvarix.taoliapp:id/recordBottomAnchor for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
