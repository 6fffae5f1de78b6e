/*
 * Binds the video_player_activity layout: a ConstraintLayout with the portrait player, caption
 * list, translation guide views, back, more and share icons, and a ViewStub for the play-completed
 * view. inflate builds the tree and delegates to bind. bind checks ten children in order and
 * either builds the binding or throws NullPointerException naming the first absent one. Unlike the
 * activity1 variant, this layout has no included top-bar binding, so every field is a plain view.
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

public final class VideoPlayerActivityBinding implements ViewBinding {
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

  @NonNull
  public final ImageView videoMore;

  @NonNull
  public final ImageView videoShare;

  /**
   * This holds the stub itself. An inflated stub removes itself from the hierarchy, so binding the
   * same tree again after that would fail at this ID.
   */
  @NonNull
  public final ViewStub vsPlayCompletedView;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout captionGuide, @NonNull RecyclerView captionList,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull FrameLayout translateContainer, @NonNull PortraitPlayerView video,
      @NonNull ImageView videoBack, @NonNull ImageView videoMore, @NonNull ImageView videoShare,
      @NonNull ViewStub vsPlayCompletedView) {
    this.rootView = rootView;
    this.captionGuide = captionGuide;
    this.captionList = captionList;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.translateContainer = translateContainer;
    this.video = video;
    this.videoBack = videoBack;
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
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent can shape layout params
    // without being changed. Attaching happens only below, and only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so when a lookup returns null and breaks, id names
    // exactly that view.
    int id;
    missingId: {
      // The checks run in this fixed order, from captionGuide through vsPlayCompletedView. If
      // captionList and video are both absent, the message names captionList, because it is
      // reached first.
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

      id = R.id.vsPlayCompletedView;
      ViewStub vsPlayCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (vsPlayCompletedView == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups returned non-null views. The
      // ConstraintLayout cast is the last step and fails only if the root has a different type.
      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, captionGuide, captionList,
          guideTranslate, guideTranslateArrow, translateContainer, video, videoBack, videoMore,
          videoShare, vsPlayCompletedView);
    }
    // The integer ID is converted to its resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
