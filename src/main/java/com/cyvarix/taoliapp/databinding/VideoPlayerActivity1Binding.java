/*
 * Binds the video_player_activity1 layout, a ConstraintLayout holding the portrait player, caption
 * list, translation guide, action icons and a stub for the play-completed view. bind checks eleven
 * children in a fixed order. One of them is an included layout that is wrapped in its own
 * LayoutVideoListProgressTopBarBinding, so that binding's own checks run in the middle of this
 * sequence. The first failure ends the whole bind, and nothing is returned for a partly found
 * tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;

public final class VideoPlayerActivity1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout captionGuide;

  @NonNull
  public final RecyclerView captionList;

  @NonNull
  public final TextView guideTranslate;

  @NonNull
  public final ImageView guideTranslateArrow;

  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final PortraitPlayerView video;

  @NonNull
  public final ImageView videoBack;

  /**
   * This field holds a nested binding rather than a view. Its own fields reach the children of the
   * included top-bar layout.
   */
  @NonNull
  public final LayoutVideoListProgressTopBarBinding videoListProgressTopBar;

  @NonNull
  public final ImageView videoMore;

  @NonNull
  public final ImageView videoShare;

  /**
   * This is a ViewStub, and an inflated stub replaces itself in the hierarchy. Calling bind again
   * on the same tree after the stub has been inflated would therefore fail at this ID.
   */
  @NonNull
  public final ViewStub vsPlayCompletedView;

  private VideoPlayerActivity1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout captionGuide, @NonNull RecyclerView captionList,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull FrameLayout translateContainer, @NonNull PortraitPlayerView video,
      @NonNull ImageView videoBack,
      @NonNull LayoutVideoListProgressTopBarBinding videoListProgressTopBar,
      @NonNull ImageView videoMore, @NonNull ImageView videoShare,
      @NonNull ViewStub vsPlayCompletedView) {
    this.rootView = rootView;
    this.captionGuide = captionGuide;
    this.captionList = captionList;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.translateContainer = translateContainer;
    this.video = video;
    this.videoBack = videoBack;
    this.videoListProgressTopBar = videoListProgressTopBar;
    this.videoMore = videoMore;
    this.videoShare = videoShare;
    this.vsPlayCompletedView = vsPlayCompletedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attachment is decided only by
    // attachToParent. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.video_player_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivity1Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which the error path after the block
    // relies on to name the missing view.
    int id;
    missingId: {
      id = R.id.captionGuide;
      FrameLayout captionGuide = ViewBindings.findChildViewById(rootView, id);
      if (captionGuide == null) {
        break missingId;
      }

      id = R.id.captionList;
      RecyclerView captionList = ViewBindings.findChildViewById(rootView, id);
      if (captionList == null) {
        break missingId;
      }

      id = R.id.guideTranslate;
      TextView guideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslate == null) {
        break missingId;
      }

      id = R.id.guideTranslateArrow;
      ImageView guideTranslateArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateArrow == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      id = R.id.video;
      PortraitPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoListProgressTopBar;
      // The included layout is found as a plain View because its concrete type belongs to the
      // included file. Its presence is checked here like any other child.
      View videoListProgressTopBar = ViewBindings.findChildViewById(rootView, id);
      if (videoListProgressTopBar == null) {
        break missingId;
      }
      // The nested bind runs before videoMore, videoShare and the stub are checked. If the top bar
      // lacks a child, the exception comes from the nested binding and names that inner ID, even
      // if later views here are missing too.
      LayoutVideoListProgressTopBarBinding binding_videoListProgressTopBar = LayoutVideoListProgressTopBarBinding.bind(videoListProgressTopBar);

      id = R.id.videoMore;
      ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.videoShare;
      ImageView videoShare = ViewBindings.findChildViewById(rootView, id);
      if (videoShare == null) {
        break missingId;
      }

      // The stub is checked last. A tree missing only this view still fails, with a message naming
      // vsPlayCompletedView.
      id = R.id.vsPlayCompletedView;
      ViewStub vsPlayCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (vsPlayCompletedView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed. The wrapped
      // top-bar binding is stored in place of the raw view found earlier.
      return new VideoPlayerActivity1Binding((ConstraintLayout) rootView, captionGuide, captionList,
          guideTranslate, guideTranslateArrow, translateContainer, video, videoBack,
          binding_videoListProgressTopBar, videoMore, videoShare, vsPlayCompletedView);
    }
    // For example, if videoShare is missing, the breaks skip everything after it and the message
    // ends with the resource name for videoShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
