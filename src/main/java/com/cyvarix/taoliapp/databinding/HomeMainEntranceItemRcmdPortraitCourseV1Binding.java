/*
 * Binds the seventeen child views of the home_main_entrance_item_rcmd_portrait_course_v1 layout to
 * public final fields, so callers can fill an item without repeated id lookups. Both inflate
 * overloads pass into bind, which looks up each view by id in a fixed order under the
 * ConstraintLayout root. bind builds the binding only once all seventeen are found. The first
 * missing id stops the search and is reported by resource name in a NullPointerException. A root
 * that is not a ConstraintLayout fails the cast instead.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemRcmdPortraitCourseV1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rcmdPortraitCourseArrow;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id. The same holds for
   * rcmdPortraitCourseLessonStartBound and rcmdPortraitLessonCoverBg.
   */
  @NonNull
  public final View rcmdPortraitCourseBottom;

  @NonNull
  public final TextView rcmdPortraitCourseIntro;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so callers can toggle those views together through this one field.
   */
  @NonNull
  public final Group rcmdPortraitCourseLessonGroup;

  @NonNull
  public final TextView rcmdPortraitCourseLessonStart;

  @NonNull
  public final View rcmdPortraitCourseLessonStartBound;

  @NonNull
  public final TextView rcmdPortraitCourseName;

  @NonNull
  public final TextView rcmdPortraitCourseStudyProgress;

  /**
   * The three avatar views are separate required fields. Each must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ShapeableImageView rcmdPortraitCourseStudyingAvatar1;

  @NonNull
  public final ShapeableImageView rcmdPortraitCourseStudyingAvatar2;

  @NonNull
  public final ShapeableImageView rcmdPortraitCourseStudyingAvatar3;

  @NonNull
  public final ShapeableImageView rcmdPortraitLessonCover;

  @NonNull
  public final View rcmdPortraitLessonCoverBg;

  @NonNull
  public final ImageView rcmdPortraitLessonCoverFg;

  @NonNull
  public final TextView rcmdPortraitLessonDesc;

  @NonNull
  public final TextView rcmdPortraitLessonName;

  @NonNull
  public final TextView rcmdPortraitLessonStudyingCount;

  private HomeMainEntranceItemRcmdPortraitCourseV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rcmdPortraitCourseArrow, @NonNull View rcmdPortraitCourseBottom,
      @NonNull TextView rcmdPortraitCourseIntro, @NonNull Group rcmdPortraitCourseLessonGroup,
      @NonNull TextView rcmdPortraitCourseLessonStart,
      @NonNull View rcmdPortraitCourseLessonStartBound,
      @NonNull TextView rcmdPortraitCourseName, @NonNull TextView rcmdPortraitCourseStudyProgress,
      @NonNull ShapeableImageView rcmdPortraitCourseStudyingAvatar1,
      @NonNull ShapeableImageView rcmdPortraitCourseStudyingAvatar2,
      @NonNull ShapeableImageView rcmdPortraitCourseStudyingAvatar3,
      @NonNull ShapeableImageView rcmdPortraitLessonCover, @NonNull View rcmdPortraitLessonCoverBg,
      @NonNull ImageView rcmdPortraitLessonCoverFg, @NonNull TextView rcmdPortraitLessonDesc,
      @NonNull TextView rcmdPortraitLessonName,
      @NonNull TextView rcmdPortraitLessonStudyingCount) {
    this.rootView = rootView;
    this.rcmdPortraitCourseArrow = rcmdPortraitCourseArrow;
    this.rcmdPortraitCourseBottom = rcmdPortraitCourseBottom;
    this.rcmdPortraitCourseIntro = rcmdPortraitCourseIntro;
    this.rcmdPortraitCourseLessonGroup = rcmdPortraitCourseLessonGroup;
    this.rcmdPortraitCourseLessonStart = rcmdPortraitCourseLessonStart;
    this.rcmdPortraitCourseLessonStartBound = rcmdPortraitCourseLessonStartBound;
    this.rcmdPortraitCourseName = rcmdPortraitCourseName;
    this.rcmdPortraitCourseStudyProgress = rcmdPortraitCourseStudyProgress;
    this.rcmdPortraitCourseStudyingAvatar1 = rcmdPortraitCourseStudyingAvatar1;
    this.rcmdPortraitCourseStudyingAvatar2 = rcmdPortraitCourseStudyingAvatar2;
    this.rcmdPortraitCourseStudyingAvatar3 = rcmdPortraitCourseStudyingAvatar3;
    this.rcmdPortraitLessonCover = rcmdPortraitLessonCover;
    this.rcmdPortraitLessonCoverBg = rcmdPortraitLessonCoverBg;
    this.rcmdPortraitLessonCoverFg = rcmdPortraitLessonCoverFg;
    this.rcmdPortraitLessonDesc = rcmdPortraitLessonDesc;
    this.rcmdPortraitLessonName = rcmdPortraitLessonName;
    this.rcmdPortraitLessonStudyingCount = rcmdPortraitLessonStudyingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater only uses the parent for layout
    // params. Attachment happens below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_portrait_course_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitCourseV1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block to the throw below. id still holds
    // the id that failed, so the message names the first absent view in this order. For example,
    // if only rcmdPortraitCourseName and the views after it are missing, rcmdPortraitCourseName is
    // reported.
    missingId: {
      id = R.id.rcmdPortraitCourseArrow;
      // findChildViewById is generic, so this assignment casts its result. A view of another class
      // under this id throws ClassCastException rather than returning null.
      ImageView rcmdPortraitCourseArrow = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseArrow == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseBottom;
      View rcmdPortraitCourseBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseBottom == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseIntro;
      TextView rcmdPortraitCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseIntro == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseLessonGroup;
      Group rcmdPortraitCourseLessonGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseLessonGroup == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseLessonStart;
      TextView rcmdPortraitCourseLessonStart = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseLessonStart == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseLessonStartBound;
      View rcmdPortraitCourseLessonStartBound = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseLessonStartBound == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseName;
      TextView rcmdPortraitCourseName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseName == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyProgress;
      TextView rcmdPortraitCourseStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyProgress == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyingAvatar1;
      ShapeableImageView rcmdPortraitCourseStudyingAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyingAvatar1 == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyingAvatar2;
      ShapeableImageView rcmdPortraitCourseStudyingAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyingAvatar2 == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourseStudyingAvatar3;
      ShapeableImageView rcmdPortraitCourseStudyingAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourseStudyingAvatar3 == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonCover;
      ShapeableImageView rcmdPortraitLessonCover = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonCover == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonCoverBg;
      View rcmdPortraitLessonCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonCoverBg == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonCoverFg;
      ImageView rcmdPortraitLessonCoverFg = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonCoverFg == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonDesc;
      TextView rcmdPortraitLessonDesc = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonDesc == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonName;
      TextView rcmdPortraitLessonName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonName == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitLessonStudyingCount;
      TextView rcmdPortraitLessonStudyingCount = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitLessonStudyingCount == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two of the same
      // type, such as two TextViews, would still compile but bind the wrong views.
      return new HomeMainEntranceItemRcmdPortraitCourseV1Binding((ConstraintLayout) rootView,
          rcmdPortraitCourseArrow, rcmdPortraitCourseBottom, rcmdPortraitCourseIntro,
          rcmdPortraitCourseLessonGroup, rcmdPortraitCourseLessonStart,
          rcmdPortraitCourseLessonStartBound, rcmdPortraitCourseName, rcmdPortraitCourseStudyProgress,
          rcmdPortraitCourseStudyingAvatar1, rcmdPortraitCourseStudyingAvatar2,
          rcmdPortraitCourseStudyingAvatar3, rcmdPortraitLessonCover, rcmdPortraitLessonCoverBg,
          rcmdPortraitLessonCoverFg, rcmdPortraitLessonDesc, rcmdPortraitLessonName,
          rcmdPortraitLessonStudyingCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
