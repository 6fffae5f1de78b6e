/*
 * Wraps the learning collect start layout in a holder with one final field per required view, each
 * found by id when the holder is built. Either inflate creates the tree and delegates to bind.
 * bind checks the nine child ids in declaration order and returns the holder only if every lookup
 * succeeds; the first miss ends in a NullPointerException with that view's resource name.
 * contentCl is the root cast to ConstraintLayout, not a looked-up child, so no id is ever checked
 * for it.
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

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class ActivityLearningCollectStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView learingIv;

  @NonNull
  public final TextView learingStartTv;

  @NonNull
  public final TextView setLearingInfoTv;

  /**
   * The view class comes from a third-party library. The layout's view for this id must be that
   * class, because the generic lookup result is assigned straight to this type.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView topBgIv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private: only bind calls this, after every argument has been found non-null.
   */
  private ActivityLearningCollectStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView backTv, @NonNull ConstraintLayout bgCl,
      @NonNull ConstraintLayout contentCl, @NonNull ImageView learingIv,
      @NonNull TextView learingStartTv, @NonNull TextView setLearingInfoTv,
      @NonNull ShadowLayout shadowLayout, @NonNull ImageView topBgIv, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
    this.bgCl = bgCl;
    this.contentCl = contentCl;
    this.learingIv = learingIv;
    this.learingStartTv = learingStartTv;
    this.setLearingInfoTv = setLearingInfoTv;
    this.shadowLayout = shadowLayout;
    this.topBgIv = topBgIv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningCollectStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningCollectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below attaches only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_learning_collect_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningCollectStartBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bg_cl;
      ConstraintLayout bgCl = ViewBindings.findChildViewById(rootView, id);
      if (bgCl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after back_iv,
      // back_tv and bg_cl were already found.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.learing_iv;
      ImageView learingIv = ViewBindings.findChildViewById(rootView, id);
      if (learingIv == null) {
        break missingId;
      }

      id = R.id.learing_start_tv;
      TextView learingStartTv = ViewBindings.findChildViewById(rootView, id);
      if (learingStartTv == null) {
        break missingId;
      }

      id = R.id.set_learing_info_tv;
      TextView setLearingInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (setLearingInfoTv == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // If the view under this id exists but is not a ShadowLayout, the implicit cast in the
      // generic lookup throws ClassCastException instead of the missing-view error.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.top_bg_iv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts yield the same
      // object passed as contentCl.
      return new ActivityLearningCollectStartBinding((ConstraintLayout) rootView, backIv, backTv,
          bgCl, contentCl, learingIv, learingStartTv, setLearingInfoTv, shadowLayout, topBgIv,
          welcomeTv);
    }
    // Reached only through break. For example, if set_learing_info_tv is absent, id equals
    // R.id.set_learing_info_tv and the shadow, top image and welcome lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
