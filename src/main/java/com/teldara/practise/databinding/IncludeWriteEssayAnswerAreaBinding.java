/*
 * Gives typed access to the two answer regions of the include_write_essay_answer_area layout. Its
 * root must be a LinearLayout, and bind fails with a NullPointerException naming the first absent
 * region.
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

public final class IncludeWriteEssayAnswerAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnswerRegion;

  @NonNull
  public final FrameLayout flViewAnswerRegion;

  private IncludeWriteEssayAnswerAreaBinding(@NonNull LinearLayout rootView,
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
  public static IncludeWriteEssayAnswerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWriteEssayAnswerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than through inflate, so the returned view is always the
    // layout root that bind expects. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.include_write_essay_answer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWriteEssayAnswerAreaBinding bind(@NonNull View rootView) {
    int id;
    // The regions are checked in order, answer region first, and id holds the one being checked
    // when the block is left by a break.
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

      return new IncludeWriteEssayAnswerAreaBinding((LinearLayout) rootView, flAnswerRegion,
          flViewAnswerRegion);
    }
    // This line is only reached through a break, so id names the region that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
