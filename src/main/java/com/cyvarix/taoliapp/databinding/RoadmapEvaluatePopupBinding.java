/*
 * Gives typed, non-null access to the views of the roadmap_evaluate_popup layout, whose root must
 * be a RoundFrameLayout. Both inflate overloads build the view tree and then hand it to bind, and
 * callers may also call bind on a tree they inflated themselves. bind resolves every required
 * child by id before the private constructor runs, so an instance exists only when all six
 * children were found; otherwise it throws and nothing is returned. The fields are final, so a
 * binding keeps the same view references for its whole life.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class RoadmapEvaluatePopupBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView videoLevelDesc;

  @NonNull
  public final IxrotorWebLayout webLayout;

  private RoadmapEvaluatePopupBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivShare, @NonNull TextView title, @NonNull TextView tvAgain,
      @NonNull TextView videoLevelDesc, @NonNull IxrotorWebLayout webLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivShare = ivShare;
    this.title = title;
    this.tvAgain = tvAgain;
    this.videoLevelDesc = videoLevelDesc;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapEvaluatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapEvaluatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, because LayoutInflater returns the
    // parent instead of the inflated view when it attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.roadmap_evaluate_popup, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapEvaluatePopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.videoLevelDesc;
      TextView videoLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoLevelDesc == null) {
        break missingId;
      }

      id = R.id.webLayout;
      IxrotorWebLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RoundFrameLayout.
      return new RoadmapEvaluatePopupBinding((RoundFrameLayout) rootView, arrow, ivShare, title,
          tvAgain, videoLevelDesc, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
