/*
 * Binds the after-listening answer display layout, a LinearLayout root holding two FrameLayout
 * regions, into typed fields. The inflate overloads build the layout and hand its root to bind,
 * which finds both regions by ID in order and throws an error naming the first one missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class LayoutAfterListeningAnswerDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnswerRegion;

  @NonNull
  public final FrameLayout flViewAnswerRegion;

  /**
   * Private: only bind creates instances, once both regions have been found.
   */
  private LayoutAfterListeningAnswerDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAnswerRegion, @NonNull FrameLayout flViewAnswerRegion) {
    this.rootView = rootView;
    this.flAnswerRegion = flAnswerRegion;
    this.flViewAnswerRegion = flViewAnswerRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAfterListeningAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAfterListeningAnswerDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag keeps the returned view as the layout
    // root; it is attached here only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_after_listening_answer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAfterListeningAnswerDisplayBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // fl_answer_region is checked before fl_view_answer_region; if both are missing, only
    // fl_answer_region is reported, because the first break skips the second lookup.
    missingId: {
      id = R.id.fl_answer_region;
      FrameLayout flAnswerRegion = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerRegion == null) {
        break missingId;
      }

      id = R.id.fl_view_answer_region;
      FrameLayout flViewAnswerRegion = ViewBindings.findChildViewById(rootView, id);
      if (flViewAnswerRegion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutAfterListeningAnswerDisplayBinding((LinearLayout) rootView, flAnswerRegion,
          flViewAnswerRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
