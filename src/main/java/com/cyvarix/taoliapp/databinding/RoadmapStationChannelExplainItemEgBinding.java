/*
 * Binds the roadmap_station_channel_explain_item_eg layout, a ConstraintLayout root with six
 * required children, to typed final fields. Both inflate overloads inflate the layout without
 * attaching it through the inflater, add the root to parent if asked, and pass it to bind. bind
 * looks up audioFl, audioLoadingIv, egEn, egZhInd, lav_audio and stemTextContainer in that order
 * and constructs the binding only after all six are found. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name, so no instance ever has an
 * unset field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelExplainItemEgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView audioLoadingIv;

  @NonNull
  public final TextView egEn;

  @NonNull
  public final TextView egZhInd;

  @NonNull
  public final LottieAnimationView lavAudio;

  /**
   * A FlexboxLayout: a view with this id of any other class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FlexboxLayout stemTextContainer;

  private RoadmapStationChannelExplainItemEgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull AppCompatImageView audioLoadingIv,
      @NonNull TextView egEn, @NonNull TextView egZhInd, @NonNull LottieAnimationView lavAudio,
      @NonNull FlexboxLayout stemTextContainer) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLoadingIv = audioLoadingIv;
    this.egEn = egEn;
    this.egZhInd = egZhInd;
    this.lavAudio = lavAudio;
    this.stemTextContainer = stemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelExplainItemEgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelExplainItemEgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root; with true it would return
    // parent, and bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.roadmap_station_channel_explain_item_eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelExplainItemEgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.audioFl;
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.audioLoadingIv;
      AppCompatImageView audioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingIv == null) {
        break missingId;
      }

      id = R.id.egEn;
      TextView egEn = ViewBindings.findChildViewById(rootView, id);
      if (egEn == null) {
        break missingId;
      }

      id = R.id.egZhInd;
      TextView egZhInd = ViewBindings.findChildViewById(rootView, id);
      if (egZhInd == null) {
        break missingId;
      }

      // The resource id is spelled lav_audio while the variable and field are lavAudio, so a
      // search for one spelling does not find the other.
      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlexboxLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; any other root type
      // fails here, only after all six lookups have passed.
      return new RoadmapStationChannelExplainItemEgBinding((ConstraintLayout) rootView, audioFl,
          audioLoadingIv, egEn, egZhInd, lavAudio, stemTextContainer);
    }
    // Produces the full resource name of the id that broke out, for example one ending in id/egEn,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
