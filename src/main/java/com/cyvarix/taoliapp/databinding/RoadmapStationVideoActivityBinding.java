/*
 * Binds the roadmap_station_video_activity layout: a FrameLayout root holding a
 * PortraitPlayerView, a caption RecyclerView, several TextViews, an ImageView, FrameLayouts and
 * two ViewStubs. Both inflate overloads go through the three-argument form. That form inflates
 * detached, optionally adds the root to the parent, then calls bind. bind looks up the nine child
 * ids in field order and builds the binding only when every one is present. A missing id ends in a
 * NullPointerException naming that id's resource, and a root that is not a FrameLayout fails the
 * cast.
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

/**
 * A view binding class for the root view. This provides direct access to the
 * subviews and has a {@link #getRoot() root view} to inflate or include elsewhere.
 */
public final class RoadmapStationVideoActivityBinding implements ViewBinding {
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

  @NonNull
  public final PortraitPlayerView video;

  /**
   * Inflating a ViewStub replaces it in the hierarchy with its layout and returns the inflated
   * view. This field keeps pointing at the stub, so the inflated content must be reached through
   * that returned view instead.
   */
  @NonNull
  public final ViewStub vsBackConfirmView;

  @NonNull
  public final ViewStub vsPlayCompletedView;

  private RoadmapStationVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout captionGuide, @NonNull RecyclerView captionList,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull TextView mockPractice, @NonNull FrameLayout translateContainer,
      @NonNull PortraitPlayerView video, @NonNull ViewStub vsBackConfirmView,
      @NonNull ViewStub vsPlayCompletedView) {
    this.rootView = rootView;
    this.captionGuide = captionGuide;
    this.captionList = captionList;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.mockPractice = mockPractice;
    this.translateContainer = translateContainer;
    this.video = video;
    this.vsBackConfirmView = vsBackConfirmView;
    this.vsPlayCompletedView = vsPlayCompletedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no layout params from a parent and
    // stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. parent only supplies layout
    // params, and adding the view by hand afterwards keeps the returned view the layout root
    // rather than the parent, which bind and its FrameLayout cast need.
    View root = inflater.inflate(R.layout.roadmap_station_video_activity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationVideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // The nine lookups run in field order. If, say, captionGuide and captionList are found but
    // guideTranslate is not, the block is left with id equal to R.id.guideTranslate and the
    // remaining six are never searched.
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

      id = R.id.vsBackConfirmView;
      ViewStub vsBackConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (vsBackConfirmView == null) {
        break missingId;
      }

      id = R.id.vsPlayCompletedView;
      ViewStub vsPlayCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (vsPlayCompletedView == null) {
        break missingId;
      }

      // Because of this cast, bind expects this layout's root. Passing any view that is not a
      // FrameLayout throws ClassCastException even when all nine children were found.
      return new RoadmapStationVideoActivityBinding((FrameLayout) rootView, captionGuide,
          captionList, guideTranslate, guideTranslateArrow, mockPractice, translateContainer, video,
          vsBackConfirmView, vsPlayCompletedView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
