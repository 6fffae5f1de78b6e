/*
 * Gives typed access to the views of the roadmap station channel splash fragment layout. These are
 * two text views for a countdown and a word, a back image, a top image, a knowledge text view and
 * a ConstraintLayout Group. inflate creates the ConstraintLayout root, adds it to a parent only
 * when asked, and passes it to bind. bind looks up six ids in order and either returns a fully
 * populated binding or throws for the first id it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapStationChannelSplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView briefCountdown;

  @NonNull
  public final TextView briefWord;

  @NonNull
  public final ImageView splashBack;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so changing it shows or hides several views at once.
   */
  @NonNull
  public final Group splashGroup;

  @NonNull
  public final TextView splashKnowledge;

  @NonNull
  public final ImageView topBg;

  private RoadmapStationChannelSplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView briefCountdown, @NonNull TextView briefWord, @NonNull ImageView splashBack,
      @NonNull Group splashGroup, @NonNull TextView splashKnowledge, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.briefCountdown = briefCountdown;
    this.briefWord = briefWord;
    this.splashBack = splashBack;
    this.splashGroup = splashGroup;
    this.splashKnowledge = splashKnowledge;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelSplashFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelSplashFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root itself and
    // any attachment happens below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelSplashFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id
    // pointing at the missing view. For example, if briefWord is absent, briefCountdown has
    // already been found and the message names briefWord.
    missingId: {
      id = R.id.briefCountdown;
      TextView briefCountdown = ViewBindings.findChildViewById(rootView, id);
      if (briefCountdown == null) {
        break missingId;
      }

      id = R.id.briefWord;
      TextView briefWord = ViewBindings.findChildViewById(rootView, id);
      if (briefWord == null) {
        break missingId;
      }

      id = R.id.splashBack;
      ImageView splashBack = ViewBindings.findChildViewById(rootView, id);
      if (splashBack == null) {
        break missingId;
      }

      id = R.id.splashGroup;
      Group splashGroup = ViewBindings.findChildViewById(rootView, id);
      if (splashGroup == null) {
        break missingId;
      }

      id = R.id.splashKnowledge;
      TextView splashKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (splashKnowledge == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast only once all six views are found; a root of another type throws
      // ClassCastException here.
      return new RoadmapStationChannelSplashFragmentBinding((ConstraintLayout) rootView,
          briefCountdown, briefWord, splashBack, splashGroup, splashKnowledge, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
