/*
 * Binds the layout_video_list_progress_top_bar layout, whose FrameLayout root also serves as
 * videoListProgressFl and contains a bar container, a point container and a
 * ContentLoadingProgressBar. The inflate methods inflate the layout and pass the root to bind,
 * which can also take a root inflated elsewhere. bind searches for three children and reuses the
 * root for the fourth field, returning a complete binding or throwing a NullPointerException that
 * names the missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoListProgressTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoListProgressBarFl;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout videoListProgressFl;

  @NonNull
  public final FrameLayout videoListProgressPointFl;

  @NonNull
  public final ContentLoadingProgressBar videoTopProgressBar;

  private LayoutVideoListProgressTopBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoListProgressBarFl, @NonNull FrameLayout videoListProgressFl,
      @NonNull FrameLayout videoListProgressPointFl,
      @NonNull ContentLoadingProgressBar videoTopProgressBar) {
    this.rootView = rootView;
    this.videoListProgressBarFl = videoListProgressBarFl;
    this.videoListProgressFl = videoListProgressFl;
    this.videoListProgressPointFl = videoListProgressPointFl;
    this.videoTopProgressBar = videoTopProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListProgressTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListProgressTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_list_progress_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListProgressTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a break leaves it on the first missing view;
      // videoListProgressBarFl is checked first.
      id = R.id.videoListProgressBarFl;
      FrameLayout videoListProgressBarFl = ViewBindings.findChildViewById(rootView, id);
      if (videoListProgressBarFl == null) {
        break missingId;
      }

      // The layout's root view is itself the videoListProgressFl view
      FrameLayout videoListProgressFl = (FrameLayout) rootView;

      // videoListProgressFl takes no lookup and so can never be reported missing; failures can
      // name only videoListProgressBarFl, videoListProgressPointFl or videoTopProgressBar, in that
      // order.
      id = R.id.videoListProgressPointFl;
      FrameLayout videoListProgressPointFl = ViewBindings.findChildViewById(rootView, id);
      if (videoListProgressPointFl == null) {
        break missingId;
      }

      id = R.id.videoTopProgressBar;
      ContentLoadingProgressBar videoTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoTopProgressBar == null) {
        break missingId;
      }

      return new LayoutVideoListProgressTopBarBinding((FrameLayout) rootView,
          videoListProgressBarFl, videoListProgressFl, videoListProgressPointFl,
          videoTopProgressBar);
    }
    // The numeric ID is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
