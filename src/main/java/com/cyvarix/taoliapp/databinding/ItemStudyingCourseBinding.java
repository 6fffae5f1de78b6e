/*
 * Gives typed access to the item_studying_course layout. Its FrameLayout root holds two ImageViews
 * (one a RoundedImageView), a Material LinearProgressIndicator and three TextViews. inflate builds
 * the tree and hands it to bind, which looks up all six children by ID in declaration order and
 * stores them in final fields. The first absent ID stops bind with a NullPointerException carrying
 * that ID's resource name. The binding therefore never exists with a missing reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemStudyingCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCornerMarkHskGrade;

  @NonNull
  public final RoundedImageView ivPic;

  /**
   * A Material LinearProgressIndicator, so the pb_course_progress element in the layout must be
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final LinearProgressIndicator pbCourseProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyingCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCornerMarkHskGrade, @NonNull RoundedImageView ivPic,
      @NonNull LinearProgressIndicator pbCourseProgress, @NonNull TextView tvDesc,
      @NonNull TextView tvStudyProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCornerMarkHskGrade = ivCornerMarkHskGrade;
    this.ivPic = ivPic;
    this.pbCourseProgress = pbCourseProgress;
    this.tvDesc = tvDesc;
    this.tvStudyProgress = tvStudyProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. A true attachToParent is then
    // carried out by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_studying_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyingCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id always names the child being searched. If
    // pb_course_progress and tv_title were both absent, the message would name pb_course_progress.
    missingId: {
      id = R.id.iv_corner_mark_hsk_grade;
      ImageView ivCornerMarkHskGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMarkHskGrade == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearProgressIndicator throws ClassCastException here
      // instead of reaching the missing-ID path.
      id = R.id.pb_course_progress;
      LinearProgressIndicator pbCourseProgress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pbCourseProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a FrameLayout, or this cast
      // throws.
      return new ItemStudyingCourseBinding((FrameLayout) rootView, ivCornerMarkHskGrade, ivPic,
          pbCourseProgress, tvDesc, tvStudyProgress, tvTitle);
    }
    // Shared failure path. The numeric id is turned into its resource name so the exception
    // identifies which child of item_studying_course is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
