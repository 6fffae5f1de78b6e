/*
 * Wraps a layout rooted at a ConstraintLayout that holds an IndependentRecyclerView, an
 * IxrotorPlayerView and a MarqueeTextView. bind looks them up in that order and returns a binding
 * only when all three are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView;
import com.cyvarix.taoliapp.fx.widget.text.MarqueeTextView;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentRecyclerView;

public final class ActivityVideoDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndependentRecyclerView captions;

  @NonNull
  public final IxrotorPlayerView videoContainer;

  @NonNull
  public final MarqueeTextView videoTitle;

  private ActivityVideoDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndependentRecyclerView captions, @NonNull IxrotorPlayerView videoContainer,
      @NonNull MarqueeTextView videoTitle) {
    this.rootView = rootView;
    this.captions = captions;
    this.videoContainer = videoContainer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break leaves id on the failing lookup: with videoContainer and videoTitle both absent,
    // the message names videoContainer because it is checked first.
    missingId: {
      id = R.id.captions;
      IndependentRecyclerView captions = ViewBindings.findChildViewById(rootView, id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      IxrotorPlayerView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      MarqueeTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout; the
      // child lookups above fail the same way if a view under their id has another class.
      return new ActivityVideoDetailItemBinding((ConstraintLayout) rootView, captions,
          videoContainer, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
