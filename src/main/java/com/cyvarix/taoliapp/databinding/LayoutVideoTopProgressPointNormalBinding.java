/*
 * Binds the layout_video_top_progress_point_normal layout, whose FrameLayout root is exposed both
 * as the root and as pointNormalFl. The inflate methods inflate the layout and call bind, which
 * performs no child lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoTopProgressPointNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to both fields, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout pointNormalFl;

  private LayoutVideoTopProgressPointNormalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pointNormalFl) {
    this.rootView = rootView;
    this.pointNormalFl = pointNormalFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTopProgressPointNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTopProgressPointNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_top_progress_point_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTopProgressPointNormalBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check in bind; a non-null root that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout pointNormalFl = (FrameLayout) rootView;

    return new LayoutVideoTopProgressPointNormalBinding((FrameLayout) rootView, pointNormalFl);
  }
}
