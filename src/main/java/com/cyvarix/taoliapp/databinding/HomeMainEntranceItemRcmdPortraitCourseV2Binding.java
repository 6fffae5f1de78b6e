/*
 * Binds thirteen child views of the home_main_entrance_item_rcmd_portrait_course_v2 layout to
 * public final fields for callers that fill in the item. inflate builds the tree and passes its
 * root to bind, which looks up each view by id in a fixed order beneath the ConstraintLayout root.
 * Construction happens only after every lookup succeeds. Otherwise the first missing id is
 * reported in a NullPointerException, and a root that is not a ConstraintLayout fails the cast.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemRcmdPortraitCourseV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and otherwise private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Bound from R.id.hsk_level_iv; the field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final ImageView hskLevelIv;

  @NonNull
  public final TextView rcmdPortraitColumnCap;

  @NonNull
  public final ShapeableImageView rcmdPortraitColumnCover;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup. The same applies to
   * rcmdPortraitColumnDivider and rcmdPortraitCourseBottom.
   */
  @NonNull
  public final View rcmdPortraitColumnCoverBg;

  @NonNull
  public final ShapeableImageView rcmdPortraitColumnCoverFg;

  @NonNull
  public final TextView rcmdPortraitColumnDesc;

  @NonNull
  public final View rcmdPortraitColumnDivider;

  @NonNull
  public final TextView rcmdPortraitColumnName;

  @NonNull
  public final View rcmdPortraitCourseBottom;

  @NonNull
  public final ImageView rcmdPortraitCourseLessonStartBound;

  @NonNull
  public final TextView rcmdPortraitCourseStudyProgress;

  /**
   * A Material LinearProgressIndicator, separate from the rcmdPortraitCourseStudyProgress
   * TextView. Callers update each of them on their own.
   */
  @NonNull
  public final LinearProgressIndicator rcmdPortraitCourseStudyProgressInd;

  /**
   * Private, so only bind creates instances, after all thirteen lookups are non-null.
   */
  private HomeMainEntranceItemRcmdPortraitCourseV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView hskLevelIv,
      @NonNull TextView rcmdPortraitColumnCap, @NonNull ShapeableImageView rcmdPortraitColumnCover,
      @NonNull View rcmdPortraitColumnCoverBg,
      @NonNull ShapeableImageView rcmdPortraitColumnCoverFg,
      @NonNull TextView rcmdPortraitColumnDesc, @NonNull View rcmdPortraitColumnDivider,
      @NonNull TextView rcmdPortraitColumnName, @NonNull View rcmdPortraitCourseBottom,
      @NonNull ImageView rcmdPortraitCourseLessonStartBound,
      @NonNull TextView rcmdPortraitCourseStudyProgress,
      @NonNull LinearProgressIndicator rcmdPortraitCourseStudyProgressInd) {
    this.rootView = rootView;
    this.cl = cl;
    this.hskLevelIv = hskLevelIv;
    this.rcmdPortraitColumnCap = rcmdPortraitColumnCap;
    this.rcmdPortraitColumnCover = rcmdPortraitColumnCover;
    this.rcmdPortraitColumnCoverBg = rcmdPortraitColumnCoverBg;
    this.rcmdPortraitColumnCoverFg = rcmdPortraitColumnCoverFg;
    this.rcmdPortraitColumnDesc = rcmdPortraitColumnDesc;
    this.rcmdPortraitColumnDivider = rcmdPortraitColumnDivider;
    this.rcmdPortraitColumnName = rcmdPortraitColumnName;
    this.rcmdPortraitCourseBottom = rcmdPortraitCourseBottom;
    this.rcmdPortraitCourseLessonStartBound = rcmdPortraitCourseLessonStartBound;
    this.rcmdPortraitCourseStudyProgress = rcmdPortraitCourseStudyProgress;
    this.rcmdPortraitCourseStudyProgressInd = rcmdPortraitCourseStudyProgressInd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_portrait_course_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id naming the view that failed. Because cl is
    // checked first, a layout missing every view reports cl.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.hsk_level_iv;
      // The generic lookup casts on assignment, so a non-ImageView under this id throws
      // ClassCastException instead of reaching the missing-view path.
      ImageView hskLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelIv == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnCap;
      TextView rcmdPortraitColumnCap = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnCap == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnCover;
      ShapeableImageView rcmdPortraitColumnCover = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnCover == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnCoverBg;
      View rcmdPortraitColumnCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnCoverBg == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnCoverFg;
      ShapeableImageView rcmdPortraitColumnCoverFg = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnCoverFg == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnDesc;
      TextView rcmdPortraitColumnDesc = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnDesc == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnDivider;
      View rcmdPortraitColumnDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnDivider == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnName;
      TextView rcmdPortraitColumnName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnName == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseBottom;
      View rcmdPortraitCourseBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseBottom == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseLessonStartBound;
      ImageView rcmdPortraitCourseLessonStartBound = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseLessonStartBound == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyProgress;
      TextView rcmdPortraitCourseStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyProgress == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyProgressInd;
      LinearProgressIndicator rcmdPortraitCourseStudyProgressInd = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyProgressInd == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position. Reordering two of the same
      // type would compile but bind the wrong views.
      return new HomeMainEntranceItemRcmdPortraitCourseV2Binding((ConstraintLayout) rootView, cl,
          hskLevelIv, rcmdPortraitColumnCap, rcmdPortraitColumnCover, rcmdPortraitColumnCoverBg,
          rcmdPortraitColumnCoverFg, rcmdPortraitColumnDesc, rcmdPortraitColumnDivider,
          rcmdPortraitColumnName, rcmdPortraitCourseBottom, rcmdPortraitCourseLessonStartBound,
          rcmdPortraitCourseStudyProgress, rcmdPortraitCourseStudyProgressInd);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
