/*
 * Gives typed access to the item_course_schedule_video layout: a FrameLayout root holding a
 * progress card, a selection frame, a rounded picture, a Lottie animation view and three texts for
 * name, progress and play time. Each inflate method ends in bind, which resolves all seven
 * children by ID in field order and builds the instance only when every one is found. Callers then
 * reach the views through the public fields and the root through getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemCourseScheduleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPlayProgress;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayProgress;

  @NonNull
  public final TextView tvPlayTime;

  private ItemCourseScheduleVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPlayProgress, @NonNull FrameLayout flSelect,
      @NonNull RoundedImageView ivPic, @NonNull LottieAnimationView optionAudioAnimation,
      @NonNull TextView tvName, @NonNull TextView tvPlayProgress, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.cvPlayProgress = cvPlayProgress;
    this.flSelect = flSelect;
    this.ivPic = ivPic;
    this.optionAudioAnimation = optionAudioAnimation;
    this.tvName = tvName;
    this.tvPlayProgress = tvPlayProgress;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the addView below is the sole attach step,
    // and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_schedule_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleVideoBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: id is reassigned before each search, so a break leaves it on
    // the first view not found; for example, a layout with everything but optionAudioAnimation
    // leaves at the fourth check with id equal to R.id.optionAudioAnimation.
    missingId: {
      id = R.id.cv_play_progress;
      CardView cvPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayProgress == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.optionAudioAnimation;
      LottieAnimationView optionAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioAnimation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_progress;
      TextView tvPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayProgress == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      return new ItemCourseScheduleVideoBinding((FrameLayout) rootView, cvPlayProgress, flSelect,
          ivPic, optionAudioAnimation, tvName, tvPlayProgress, tvPlayTime);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
