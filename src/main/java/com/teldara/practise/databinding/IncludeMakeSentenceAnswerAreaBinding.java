/*
 * Gives typed access to the make-sentence answer area, a LinearLayout root holding two FrameLayout
 * regions. Both regions are resolved by id in order. The first missing one aborts with a
 * NullPointerException naming its resource.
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

public final class IncludeMakeSentenceAnswerAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when both regions are absent the error names only this one.
   */
  @NonNull
  public final FrameLayout flAnswerRegion;

  @NonNull
  public final FrameLayout flViewAnswerRegion;

  private IncludeMakeSentenceAnswerAreaBinding(@NonNull LinearLayout rootView,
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
  public static IncludeMakeSentenceAnswerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMakeSentenceAnswerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot stays false. The addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.include_make_sentence_answer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMakeSentenceAnswerAreaBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast of the root is unchecked, so a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups succeed.
      return new IncludeMakeSentenceAnswerAreaBinding((LinearLayout) rootView, flAnswerRegion,
          flViewAnswerRegion);
    }
    // Example: if fl_view_answer_region is absent, id still equals R.id.fl_view_answer_region, and
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
