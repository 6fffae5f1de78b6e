/*
 * Gives typed access to the activity_learning_collect_analyze layout, whose ConstraintLayout root
 * also appears as the field contentCl. inflate produces the tree, and bind resolves the remaining
 * children by ID. bind throws a NullPointerException naming the first missing one; otherwise the
 * private constructor stores the views as final fields.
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

public final class ActivityLearningCollectAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLl;

  /**
   * Same object as rootView: bind assigns it from the root, so getRoot() and contentCl refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView learingIv;

  @NonNull
  public final TextView learingSkipTv;

  @NonNull
  public final TextView setLearingInfoTv;

  @NonNull
  public final ImageView topBgIv;

  /**
   * Typed as plain View, so callers get only the View API for it without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView welcomeTv;

  private ActivityLearningCollectAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLl, @NonNull ConstraintLayout contentCl,
      @NonNull ImageView learingIv, @NonNull TextView learingSkipTv,
      @NonNull TextView setLearingInfoTv, @NonNull ImageView topBgIv, @NonNull View view,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.contentCl = contentCl;
    this.learingIv = learingIv;
    this.learingSkipTv = learingSkipTv;
    this.setLearingInfoTv = setLearingInfoTv;
    this.topBgIv = topBgIv;
    this.view = view;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningCollectAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningCollectAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is left to addView below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_learning_collect_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for which ID is reported. id is set before each lookup and left unchanged
   * on break, so if learing_skip_tv and top_bg_iv were both absent, the message names
   * learing_skip_tv.
   */
  @NonNull
  public static ActivityLearningCollectAnalyzeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_ll;
      ConstraintLayout bgLl = ViewBindings.findChildViewById(rootView, id);
      if (bgLl == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root itself is taken
      // by casting it. This step cannot fail the missing-view check, though a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.learing_iv;
      ImageView learingIv = ViewBindings.findChildViewById(rootView, id);
      if (learingIv == null) {
        break missingId;
      }

      id = R.id.learing_skip_tv;
      TextView learingSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (learingSkipTv == null) {
        break missingId;
      }

      id = R.id.set_learing_info_tv;
      TextView setLearingInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (setLearingInfoTv == null) {
        break missingId;
      }

      id = R.id.top_bg_iv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      return new ActivityLearningCollectAnalyzeBinding((ConstraintLayout) rootView, bgLl,
          contentCl, learingIv, learingSkipTv, setLearingInfoTv, topBgIv, view, welcomeTv);
    }
    // Reached only by a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
