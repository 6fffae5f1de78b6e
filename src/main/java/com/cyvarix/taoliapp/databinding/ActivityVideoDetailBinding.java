/*
 * Wraps the video-detail layout rooted at a ConstraintLayout: it finds six child views by id and
 * exposes the root a second time as contentRoot. Both inflate overloads end in bind. bind either
 * throws a NullPointerException naming the first absent id or returns a binding with every field
 * set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addVisibleDurationToast;

  /**
   * Holds the same object as the root rather than a separate child view; bind assigns it from
   * rootView directly.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView dub;

  @NonNull
  public final ImageView dubIcon;

  @NonNull
  public final TextView dubText;

  /**
   * Typed as RecyclerView, so the view under this id must be one, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextView playlistEntry;

  @NonNull
  public final FrameLayout translateContainer;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addVisibleDurationToast, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView dub, @NonNull ImageView dubIcon, @NonNull TextView dubText,
      @NonNull RecyclerView pager, @NonNull TextView playlistEntry,
      @NonNull FrameLayout translateContainer) {
    this.rootView = rootView;
    this.addVisibleDurationToast = addVisibleDurationToast;
    this.contentRoot = contentRoot;
    this.dub = dub;
    this.dubIcon = dubIcon;
    this.dubText = dubText;
    this.pager = pager;
    this.playlistEntry = playlistEntry;
    this.translateContainer = translateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; addView below attaches only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null with id still set to that id, so the order here decides which
    // id is reported.
    missingId: {
      id = R.id.addVisibleDurationToast;
      TextView addVisibleDurationToast = ViewBindings.findChildViewById(rootView, id);
      if (addVisibleDurationToast == null) {
        break missingId;
      }

      // contentRoot is the root itself rather than a lookup, so it can never be missing. This cast
      // runs only after the first lookup succeeds: a missing addVisibleDurationToast is reported
      // first, and otherwise a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.dub;
      TextView dub = ViewBindings.findChildViewById(rootView, id);
      if (dub == null) {
        break missingId;
      }

      id = R.id.dubIcon;
      ImageView dubIcon = ViewBindings.findChildViewById(rootView, id);
      if (dubIcon == null) {
        break missingId;
      }

      id = R.id.dubText;
      TextView dubText = ViewBindings.findChildViewById(rootView, id);
      if (dubText == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playlistEntry;
      TextView playlistEntry = ViewBindings.findChildViewById(rootView, id);
      if (playlistEntry == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentRoot, so getRoot() and
      // contentRoot return the same view.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, addVisibleDurationToast,
          contentRoot, dub, dubIcon, dubText, pager, playlistEntry, translateContainer);
    }
    // Turns the failing id into its resource name for the message, for example one ending in
    // id/translateContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
