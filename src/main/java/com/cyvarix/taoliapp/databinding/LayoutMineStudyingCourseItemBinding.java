/*
 * Holds references into the layout_mine_studying_course_item layout, rooted at RoundFrameLayout,
 * with two TextViews and a Material LinearProgressIndicator. inflate builds the tree and calls
 * bind. bind fetches name, progressBar and progressRatio in that order and returns a binding only
 * when every one exists.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class LayoutMineStudyingCourseItemBinding implements ViewBinding {
  /**
   * Typed as RoundFrameLayout because bind casts the root to that class, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * A Material LinearProgressIndicator, whose progress is set through setProgress or
   * setProgressCompat. This class never calls either.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressRatio;

  private LayoutMineStudyingCourseItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView name, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView progressRatio) {
    this.rootView = rootView;
    this.name = name;
    this.progressBar = progressBar;
    this.progressRatio = progressRatio;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineStudyingCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineStudyingCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the RoundFrameLayout root rather than the
    // parent. Attaching, when requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_studying_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineStudyingCourseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if name and progressBar are found but progressRatio is not, id is left at
    // R.id.progressRatio and the thrown message names that resource.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressRatio;
      TextView progressRatio = ViewBindings.findChildViewById(rootView, id);
      if (progressRatio == null) {
        break missingId;
      }

      // The cast requires the XML root to be a RoundFrameLayout or a subclass of it.
      return new LayoutMineStudyingCourseItemBinding((RoundFrameLayout) rootView, name, progressBar,
          progressRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
