/*
 * Binds the dubber_dub_activity layout, whose ConstraintLayout root holds a player view, a
 * RecyclerView and a mask view. inflate creates the root and passes it to bind. bind finds three
 * children by id, takes contentRoot to be the root itself, and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView;

public final class DubberDubActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentMask;

  /**
   * Always the same object as rootView, filled from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RecyclerView featPlayerIdVideoCaptions;

  /**
   * bind only locates this player view and does not configure it.
   */
  @NonNull
  public final IxrotorPlayerView featPlayerIdVideoContainer;

  private DubberDubActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View contentMask,
      @NonNull ConstraintLayout contentRoot, @NonNull RecyclerView featPlayerIdVideoCaptions,
      @NonNull IxrotorPlayerView featPlayerIdVideoContainer) {
    this.rootView = rootView;
    this.contentMask = contentMask;
    this.contentRoot = contentRoot;
    this.featPlayerIdVideoCaptions = featPlayerIdVideoCaptions;
    this.featPlayerIdVideoContainer = featPlayerIdVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubberDubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and a detached root that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubberDubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the call returns the
    // new root.
    View root = inflater.inflate(R.layout.dubber_dub_activity, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubberDubActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentMask;
      View contentMask = ViewBindings.findChildViewById(rootView, id);
      if (contentMask == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, since lookups search only below the
      // root. If the root is another type, this throws ClassCastException before the player ids
      // are checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.feat_player_id_video_captions;
      RecyclerView featPlayerIdVideoCaptions = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoCaptions == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_container;
      IxrotorPlayerView featPlayerIdVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root passed here and contentRoot are the
      // same object.
      return new DubberDubActivityBinding((ConstraintLayout) rootView, contentMask, contentRoot,
          featPlayerIdVideoCaptions, featPlayerIdVideoContainer);
    }
    // The id kept from the failed step becomes its package:type/entry name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
