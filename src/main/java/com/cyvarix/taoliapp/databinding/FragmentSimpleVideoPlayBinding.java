/*
 * Binds the video-play layout to typed references for its caption list, player view, translate
 * container, back image and a view stub, so callers skip repeated lookups. Both inflate overloads
 * and direct callers of bind end in bind. bind resolves each required child in a fixed order and
 * builds an immutable holder. A missing child aborts with a NullPointerException naming its id, so
 * a binding object exists only when all five views were found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;

public final class FragmentSimpleVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView captionList;

  @NonNull
  public final PortraitPlayerView portraitPlayerView;

  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final ImageView videoBack;

  /**
   * Holds the stub itself, not the view it may later inflate into, so its content stays unbuilt
   * until a caller inflates it.
   */
  @NonNull
  public final ViewStub vsPlayCompletedView;

  private FragmentSimpleVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView captionList, @NonNull PortraitPlayerView portraitPlayerView,
      @NonNull FrameLayout translateContainer, @NonNull ImageView videoBack,
      @NonNull ViewStub vsPlayCompletedView) {
    this.rootView = rootView;
    this.captionList = captionList;
    this.portraitPlayerView = portraitPlayerView;
    this.translateContainer = translateContainer;
    this.videoBack = videoBack;
    this.vsPlayCompletedView = vsPlayCompletedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root get no container to apply to, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // still returning the layout's own root, which bind needs. Attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_simple_video_play, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleVideoPlayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.captionList;
      RecyclerView captionList = ViewBindings.findChildViewById(rootView, id);
      if (captionList == null) {
        break missingId;
      }

      id = R.id.portraitPlayerView;
      PortraitPlayerView portraitPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (portraitPlayerView == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.vsPlayCompletedView;
      ViewStub vsPlayCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (vsPlayCompletedView == null) {
        break missingId;
      }

      return new FragmentSimpleVideoPlayBinding((FrameLayout) rootView, captionList,
          portraitPlayerView, translateContainer, videoBack, vsPlayCompletedView);
    }
    // Reached only through a break, so id holds the first missing view. For example, if
    // captionList is found but portraitPlayerView is not, the message names portraitPlayerView,
    // and the last three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
