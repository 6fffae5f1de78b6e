/*
 * Wraps the live_item_replay layout, whose root is a RoundConstraintLayout, and exposes its image,
 * play icon and text views as typed fields. inflate builds the view tree and delegates to bind.
 * bind resolves the seven children one after another and either returns a fully populated binding
 * or throws. Nothing else is stored, so the same view tree can be rebound by calling bind on its
 * root again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundConstraintLayout;

public final class LiveItemReplayBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView sivPic;

  /** 主理人信息 */
  @NonNull
  public final TextView tvHost;

  /** 直播播放总人次 */
  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvStartTime;

  /** 直播的内容标题 */
  @NonNull
  public final TextView tvTitle;

  private LiveItemReplayBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ShapeableImageView sivPic, @NonNull TextView tvHost, @NonNull TextView tvPlayCount,
      @NonNull TextView tvReplay, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.sivPic = sivPic;
    this.tvHost = tvHost;
    this.tvPlayCount = tvPlayCount;
    this.tvReplay = tvReplay;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, because there is no parent to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflation rather than by the
    // inflater. It therefore dereferences parent, which must not be null when the flag is true.
    View root = inflater.inflate(R.layout.live_item_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemReplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only the earliest missing
    // view is reported. If both tv_replay and tv_title are absent, id is left at R.id.tv_replay.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.siv_pic;
      ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundConstraintLayout; getRoot returns that
      // same object.
      return new LiveItemReplayBinding((RoundConstraintLayout) rootView, ivPlay, sivPic, tvHost,
          tvPlayCount, tvReplay, tvStartTime, tvTitle);
    }
    // Reached only through a break, at which point id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
