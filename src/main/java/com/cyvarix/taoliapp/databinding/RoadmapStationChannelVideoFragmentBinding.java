/*
 * Binds the views of the roadmap station channel video fragment layout, whose root is a
 * FrameLayout, to final fields. These are a PortraitPlayerView, a RecyclerView of captions,
 * several guide and translate views, back and knowledge controls, and a ViewStub for a
 * play-completed view. Both inflate overloads create the root without attaching it, add it to a
 * parent only when attachToParent is true, and pass it to bind. bind resolves all ten ids in the
 * order the fields are declared, then either builds the binding or throws NullPointerException
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView;

public final class RoadmapStationChannelVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout captionGuide;

  @NonNull
  public final RecyclerView captionList;

  @NonNull
  public final TextView guideTranslate;

  @NonNull
  public final ImageView guideTranslateArrow;

  @NonNull
  public final TextView mockPractice;

  @NonNull
  public final FrameLayout translateContainer;

  /**
   * bind assigns the view found under R.id.video to a PortraitPlayerView variable, so a view of
   * another type there fails with ClassCastException.
   */
  @NonNull
  public final PortraitPlayerView video;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final TextView videoKnowledge;

  /**
   * Only the stub itself is held here; views it inflates later are not fields of this binding.
   */
  @NonNull
  public final ViewStub vsPlayCompletedView;

  private RoadmapStationChannelVideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout captionGuide, @NonNull RecyclerView captionList,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull TextView mockPractice, @NonNull FrameLayout translateContainer,
      @NonNull PortraitPlayerView video, @NonNull ImageView videoBack,
      @NonNull TextView videoKnowledge, @NonNull ViewStub vsPlayCompletedView) {
    this.rootView = rootView;
    this.captionGuide = captionGuide;
    this.captionList = captionList;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.mockPractice = mockPractice;
    this.translateContainer = translateContainer;
    this.video = video;
    this.videoBack = videoBack;
    this.videoKnowledge = videoKnowledge;
    this.vsPlayCompletedView = vsPlayCompletedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root only; attaching goes through addView
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.roadmap_station_channel_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null parent with attachToParent true throws NullPointerException at the addView above
    // before bind is reached.
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from any step leaves id holding the view that
    // was missing when the message is built.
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

      id = R.id.mockPractice;
      TextView mockPractice = ViewBindings.findChildViewById(rootView, id);
      if (mockPractice == null) {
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

      id = R.id.videoKnowledge;
      TextView videoKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (videoKnowledge == null) {
        break missingId;
      }

      id = R.id.vsPlayCompletedView;
      // A ViewStub removes itself from the hierarchy when inflated, so bind has to run while the
      // stub is still in place.
      ViewStub vsPlayCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (vsPlayCompletedView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all ten lookups succeed; another root type
      // throws ClassCastException here.
      return new RoadmapStationChannelVideoFragmentBinding((FrameLayout) rootView, captionGuide,
          captionList, guideTranslate, guideTranslateArrow, mockPractice, translateContainer, video,
          videoBack, videoKnowledge, vsPlayCompletedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
