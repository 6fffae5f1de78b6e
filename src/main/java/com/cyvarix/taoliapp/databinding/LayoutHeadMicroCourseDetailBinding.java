/*
 * Wraps an inflated layout_head_micro_course_detail tree with a RelativeLayout root and exposes
 * ten views from it: a FlowLayout, three RelativeLayouts, three ImageViews, two TextViews and a
 * ShrinkTextView. The inflate overloads create the tree, attach it to a parent only on request,
 * and hand it to bind. bind resolves the ten ids in order and builds the holder only when none is
 * missing. The resource ids use underscore names such as fl_micro_label, while the fields use the
 * matching camel-case names.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.ShrinkTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class LayoutHeadMicroCourseDetailBinding implements ViewBinding {
  /**
   * Kept separately from halfRoot, which is another RelativeLayout but one that bind looks up by
   * id under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flMicroLabel;

  @NonNull
  public final RelativeLayout halfRoot;

  @NonNull
  public final ImageView ivCoverBlurBg;

  @NonNull
  public final ImageView ivCoverPhoto;

  @NonNull
  public final ImageView ivTextShrinkIcon;

  @NonNull
  public final TextView microFitDes;

  @NonNull
  public final TextView microName;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlMicroDescription;

  @NonNull
  public final ShrinkTextView tvMicroDescription;

  private LayoutHeadMicroCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flMicroLabel, @NonNull RelativeLayout halfRoot,
      @NonNull ImageView ivCoverBlurBg, @NonNull ImageView ivCoverPhoto,
      @NonNull ImageView ivTextShrinkIcon, @NonNull TextView microFitDes,
      @NonNull TextView microName, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlMicroDescription, @NonNull ShrinkTextView tvMicroDescription) {
    this.rootView = rootView;
    this.flMicroLabel = flMicroLabel;
    this.halfRoot = halfRoot;
    this.ivCoverBlurBg = ivCoverBlurBg;
    this.ivCoverPhoto = ivCoverPhoto;
    this.ivTextShrinkIcon = ivTextShrinkIcon;
    this.microFitDes = microFitDes;
    this.microName = microName;
    this.rlCover = rlCover;
    this.rlMicroDescription = rlMicroDescription;
    this.tvMicroDescription = tvMicroDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadMicroCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadMicroCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params for the root from
    // parent, leaving the adding to the addView call below.
    View root = inflater.inflate(R.layout.layout_head_micro_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadMicroCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_micro_label;
      FlowLayout flMicroLabel = ViewBindings.findChildViewById(rootView, id);
      if (flMicroLabel == null) {
        break missingId;
      }

      id = R.id.half_root;
      RelativeLayout halfRoot = ViewBindings.findChildViewById(rootView, id);
      if (halfRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur_bg;
      ImageView ivCoverBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_cover_photo;
      ImageView ivCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPhoto == null) {
        break missingId;
      }

      id = R.id.iv_text_shrink_icon;
      ImageView ivTextShrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTextShrinkIcon == null) {
        break missingId;
      }

      id = R.id.micro_fit_des;
      TextView microFitDes = ViewBindings.findChildViewById(rootView, id);
      if (microFitDes == null) {
        break missingId;
      }

      id = R.id.micro_name;
      TextView microName = ViewBindings.findChildViewById(rootView, id);
      if (microName == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_micro_description;
      RelativeLayout rlMicroDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlMicroDescription == null) {
        break missingId;
      }

      id = R.id.tv_micro_description;
      // ShrinkTextView is a class from this app's widget package; the view under
      // tv_micro_description has to be that type for this typed assignment to succeed.
      ShrinkTextView tvMicroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroDescription == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the type returned by
      // getRoot.
      return new LayoutHeadMicroCourseDetailBinding((RelativeLayout) rootView, flMicroLabel,
          halfRoot, ivCoverBlurBg, ivCoverPhoto, ivTextShrinkIcon, microFitDes, microName, rlCover,
          rlMicroDescription, tvMicroDescription);
    }
    // If, for example, rl_cover is absent, the lookups up to micro_name succeed, id holds
    // R.id.rl_cover, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
