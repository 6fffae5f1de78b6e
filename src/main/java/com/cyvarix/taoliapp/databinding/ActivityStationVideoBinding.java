/*
 * Binds the activity_station_video layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up nine required children in a fixed order: two FrameLayouts, a
 * RecyclerView, two TextViews, an ImageView, a StationPlayerView and two ViewStubs. Each is stored
 * with the FrameLayout root in the private constructor. The first id not found stops the lookups
 * and is named in a NullPointerException, so a returned instance has every field non-null.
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
import com.cyvarix.taoliapp.roadmap.station.video.player.StationPlayerView;

public final class ActivityStationVideoBinding implements ViewBinding {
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
  public final StationPlayerView video;

  /**
   * Holds the ViewStub itself. Once a ViewStub is inflated it removes itself from the hierarchy,
   * so this field keeps pointing at the detached stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub vsBackConfirmView;

  /**
   * Same rule as vsBackConfirmView: the field keeps the stub reference after inflation.
   */
  @NonNull
  public final ViewStub vsPlayCompletedView;

  private ActivityStationVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout captionGuide, @NonNull RecyclerView captionList,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull TextView mockPractice, @NonNull FrameLayout translateContainer,
      @NonNull StationPlayerView video, @NonNull ViewStub vsBackConfirmView,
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
  public static ActivityStationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root that bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_station_video, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run from captionGuide to vsPlayCompletedView. For example, if video is absent,
    // the six lookups before it succeed, id is R.id.video and the error names it; the two stubs
    // are not checked.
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
      StationPlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // bind has to run before either stub is inflated. An inflated ViewStub leaves the hierarchy,
      // so its id would no longer be found and bind would throw here.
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

      // The root is cast to FrameLayout only after all nine children are found; another root type
      // throws a ClassCastException.
      return new ActivityStationVideoBinding((FrameLayout) rootView, captionGuide, captionList,
          guideTranslate, guideTranslateArrow, mockPractice, translateContainer, video,
          vsBackConfirmView, vsPlayCompletedView);
    }
    // getResourceName gives the failed id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
