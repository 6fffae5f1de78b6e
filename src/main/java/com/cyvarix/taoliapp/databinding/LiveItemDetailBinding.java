/*
 * Gives direct typed references to the views of the live_item_detail layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by ID in field order and stops at the first one that is
 * absent. A binding exists only once every view has been found, and it holds nothing but these
 * references.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class LiveItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final LinearLayout llLiving;

  /** 主持人 */
  @NonNull
  public final TextView tvHost;

  /** 直播状态 */
  @NonNull
  public final TextView tvLiveState;

  /** 开始的时间 */
  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /** 对应分割线 */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so an instance can only be made by bind, after every argument has been checked to be
   * non-null.
   */
  private LiveItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLiving, @NonNull LinearLayout llLiving,
      @NonNull TextView tvHost, @NonNull TextView tvLiveState, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.lavLiving = lavLiving;
    this.llLiving = llLiving;
    this.tvHost = tvHost;
    this.tvLiveState = tvLiveState;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so the returned root stays detached until the caller
    // places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately, so parent only supplies
    // layout parameters here; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. For example, if tv_host is absent, lav_living and ll_living are found, id stays
    // R.id.tv_host, and the exception below names that resource.
    missingId: {
      id = R.id.lav_living;
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LiveItemDetailBinding((ConstraintLayout) rootView, lavLiving, llLiving, tvHost,
          tvLiveState, tvStartTime, tvTitle, viewDivider);
    }
    // Converts the numeric ID to its resource name, so the error names the layout ID rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
