/*
 * Binds the video_player_layout_play_completed layout to a holder with its ConstraintLayout root
 * and the children cvAgain, tvClose and videoBack, looked up by the same ids as
 * VideoPlayerLayoutPlayCompleted1Binding. inflate creates the tree and hands it to bind. bind
 * returns a holder only when every child is present; otherwise it throws a NullPointerException
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VideoPlayerLayoutPlayCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvAgain;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView videoBack;

  private VideoPlayerLayoutPlayCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvAgain, @NonNull TextView tvClose, @NonNull ImageView videoBack) {
    this.rootView = rootView;
    this.cvAgain = cvAgain;
    this.tvClose = tvClose;
    this.videoBack = videoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerLayoutPlayCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and does not attach. The returned root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerLayoutPlayCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and any attach happens just below. That split
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_player_layout_play_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerLayoutPlayCompletedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in the order cvAgain, tvClose, videoBack. For example, if cvAgain is found but
    // tvClose is not, id still holds R.id.tvClose when the break happens, and the error names it.
    missingId: {
      id = R.id.cvAgain;
      ImageView cvAgain = ViewBindings.findChildViewById(rootView, id);
      if (cvAgain == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      return new VideoPlayerLayoutPlayCompletedBinding((ConstraintLayout) rootView, cvAgain, tvClose,
          videoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
