/*
 * Binds the layout_video_top_progress_point layout, a FrameLayout root holding a single
 * AppCompatImageView for the point. Both inflate methods inflate the layout and call bind, and
 * bind can also wrap a root inflated elsewhere. bind resolves the one child and returns the
 * binding, or throws a NullPointerException naming that ID when the child is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoTopProgressPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding resolves; bind fails if the layout has no view under videoPointIv.
   */
  @NonNull
  public final AppCompatImageView videoPointIv;

  private LayoutVideoTopProgressPointBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView videoPointIv) {
    this.rootView = rootView;
    this.videoPointIv = videoPointIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTopProgressPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTopProgressPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_top_progress_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTopProgressPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, id can only hold videoPointIv when the block is left, so a
      // failure from this bind always names that ID.
      id = R.id.videoPointIv;
      AppCompatImageView videoPointIv = ViewBindings.findChildViewById(rootView, id);
      if (videoPointIv == null) {
        break missingId;
      }

      return new LayoutVideoTopProgressPointBinding((FrameLayout) rootView, videoPointIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
