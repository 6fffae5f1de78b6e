/*
 * Resolves and holds the views of layout_ixrotor_video: a ConstraintLayout root with a
 * StyledPlayerView, a LinearLayout, two ExpendTouchAreaImageView views, a SeekBar and a TextView.
 * Both inflate overloads create the tree and hand it to bind. bind looks up the six children in a
 * fixed order and builds the binding only when all are present, so a caller gets either a full set
 * of views or an exception.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.image.ExpendTouchAreaImageView;

/**
 * Holds the views of layout_ixrotor_video; every field is resolved once in bind and never
 * reassigned, so a binding stays tied to one inflated tree.
 */
public final class LayoutIxrotorVideoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ExpendTouchAreaImageView fullscreen;

  @NonNull
  public final ExpendTouchAreaImageView play;

  @NonNull
  public final StyledPlayerView player;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView time;

  private LayoutIxrotorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlBar, @NonNull ExpendTouchAreaImageView fullscreen,
      @NonNull ExpendTouchAreaImageView play, @NonNull StyledPlayerView player,
      @NonNull SeekBar seekbar, @NonNull TextView time) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.fullscreen = fullscreen;
    this.play = play;
    this.player = player;
    this.seekbar = seekbar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIxrotorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIxrotorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies layout params
    // here, so inflate returns the inflated root rather than parent, and addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.layout_ixrotor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown with the new
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutIxrotorVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // If play is absent, controlBar and fullscreen resolve first, id holds R.id.play at the break,
    // and the message names that ID.
    missingId: {
      id = R.id.controlBar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ExpendTouchAreaImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.play;
      ExpendTouchAreaImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player;
      StyledPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type could cause a
      // ClassCastException.
      return new LayoutIxrotorVideoBinding((ConstraintLayout) rootView, controlBar, fullscreen, play,
          player, seekbar, time);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message; it
    // can itself throw if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
