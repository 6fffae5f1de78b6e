/*
 * Binds one caption row from the video_player_item_caption layout. The row is a ConstraintLayout
 * holding a FlowLayout of segments, a translated text view, a mask view, a bottom anchor view and
 * a Barrier. bind looks the five children up in order and builds the binding only if all are
 * present. Otherwise it throws NullPointerException with the resource name of the first missing
 * one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class VideoPlayerItemCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child is typed as a plain View, so bind only checks that it exists, not what kind of view
   * it is.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * Although a Barrier is a helper rather than a visible widget, it carries an ID in the layout,
   * so bind treats it as a required child like the others.
   */
  @NonNull
  public final Barrier capBarrier;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView translatedText;

  private VideoPlayerItemCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull Barrier capBarrier, @NonNull FlowLayout chSegments,
      @NonNull View mask, @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.capBarrier = capBarrier;
    this.chSegments = chSegments;
    this.mask = mask;
    this.translatedText = translatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that addView below is the only attach step. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_player_item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerItemCaptionBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the error path after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.capBarrier;
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.chSegments;
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // translatedText is checked last. A row missing only this view still fails, with the message
      // naming translatedText.
      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children were found.
      return new VideoPlayerItemCaptionBinding((ConstraintLayout) rootView, bottomAnchor,
          capBarrier, chSegments, mask, translatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
