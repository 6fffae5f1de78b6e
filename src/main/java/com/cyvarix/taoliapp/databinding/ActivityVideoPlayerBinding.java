/*
 * Binds the views of the activity_video_player layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up each required child by id and stops with a
 * NullPointerException naming the first id it cannot find. The instance is built only after every
 * lookup succeeds, so no field of a returned binding is null.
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
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView describe;

  @NonNull
  public final Group fullscreenModeView;

  @NonNull
  public final ImageView mascot;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final IxrotorPlayerView ixrotorVideoLayout;

  @NonNull
  public final TextView title;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView describe, @NonNull Group fullscreenModeView, @NonNull ImageView mascot,
      @NonNull ImageView mask, @NonNull IxrotorPlayerView ixrotorVideoLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.describe = describe;
    this.fullscreenModeView = fullscreenModeView;
    this.mascot = mascot;
    this.mask = mask;
    this.ixrotorVideoLayout = ixrotorVideoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and its layout_ attributes are not turned into
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so inflate returns the layout's own root rather than
    // the parent. The parent, if given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if back and describe are found but fullscreenModeView is not, the message below
    // names fullscreenModeView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.fullscreenModeView;
      Group fullscreenModeView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenModeView == null) {
        break missingId;
      }

      id = R.id.mascot;
      ImageView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.ixrotorVideoLayout;
      IxrotorPlayerView ixrotorVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorVideoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, back, describe,
          fullscreenModeView, mascot, mask, ixrotorVideoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
