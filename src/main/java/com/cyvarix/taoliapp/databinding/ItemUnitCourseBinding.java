/*
 * Binds the item_unit_course layout. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind, which looks up twenty descendant views by ID and keeps them,
 * with the root, in final public fields. Callers may also pass an already-inflated root straight
 * to bind, so both paths share the same lookups and the same failure rule. All fields are set once
 * in the private constructor, and none is null after bind returns: a missing view makes bind throw
 * instead.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as chileLayoutRootLl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LessonTv;

  @NonNull
  public final View bottomView;

  /**
   * Not found by ID. bind casts the root itself to this type, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Space freebiesSpace;

  @NonNull
  public final TextView freebiesTv;

  @NonNull
  public final ConstraintLayout itemChildContentCl;

  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final ConstraintLayout liveAreaCl;

  @NonNull
  public final FrameLayout liveAreaFl;

  @NonNull
  public final TextView liveAreaTagTv;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final ConstraintLayout mockExamCl;

  @NonNull
  public final TextView mockExamTv;

  @NonNull
  public final ImageView mockIconIv;

  @NonNull
  public final ImageView mockLockedIv;

  @NonNull
  public final TextView mockUnlockTimesTv;

  @NonNull
  public final TextView mockUnlockTv;

  @NonNull
  public final ImageView stutyStatusIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unlockTimeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemUnitCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView LessonTv,
      @NonNull View bottomView, @NonNull ConstraintLayout chileLayoutRootLl,
      @NonNull ConstraintLayout cl, @NonNull Space freebiesSpace, @NonNull TextView freebiesTv,
      @NonNull ConstraintLayout itemChildContentCl, @NonNull LottieAnimationView lavLiving,
      @NonNull ConstraintLayout liveAreaCl, @NonNull FrameLayout liveAreaFl,
      @NonNull TextView liveAreaTagTv, @NonNull TextView liveTv,
      @NonNull ConstraintLayout mockExamCl, @NonNull TextView mockExamTv,
      @NonNull ImageView mockIconIv, @NonNull ImageView mockLockedIv,
      @NonNull TextView mockUnlockTimesTv, @NonNull TextView mockUnlockTv,
      @NonNull ImageView stutyStatusIv, @NonNull TextView titleTv, @NonNull TextView unlockTimeTv) {
    this.rootView = rootView;
    this.LessonTv = LessonTv;
    this.bottomView = bottomView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.cl = cl;
    this.freebiesSpace = freebiesSpace;
    this.freebiesTv = freebiesTv;
    this.itemChildContentCl = itemChildContentCl;
    this.lavLiving = lavLiving;
    this.liveAreaCl = liveAreaCl;
    this.liveAreaFl = liveAreaFl;
    this.liveAreaTagTv = liveAreaTagTv;
    this.liveTv = liveTv;
    this.mockExamCl = mockExamCl;
    this.mockExamTv = mockExamTv;
    this.mockIconIv = mockIconIv;
    this.mockLockedIv = mockLockedIv;
    this.mockUnlockTimesTv = mockUnlockTimesTv;
    this.mockUnlockTv = mockUnlockTv;
    this.stutyStatusIv = stutyStatusIv;
    this.titleTv = titleTv;
    this.unlockTimeTv = unlockTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated from it, but attach is always false.
    // inflate with attach true returns the parent, while false returns the layout root, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_unit_course, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so after a break this still names the view
    // that was not found.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks to the error path after the
    // block, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.Lesson_tv;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID.
      TextView LessonTv = ViewBindings.findChildViewById(rootView, id);
      if (LessonTv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only below the root. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout chileLayoutRootLl = (ConstraintLayout) rootView;

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.freebiesSpace;
      Space freebiesSpace = ViewBindings.findChildViewById(rootView, id);
      if (freebiesSpace == null) {
        break missingId;
      }

      id = R.id.freebiesTv;
      TextView freebiesTv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesTv == null) {
        break missingId;
      }

      id = R.id.itemChildContentCl;
      ConstraintLayout itemChildContentCl = ViewBindings.findChildViewById(rootView, id);
      if (itemChildContentCl == null) {
        break missingId;
      }

      id = R.id.lav_living;
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.liveAreaCl;
      ConstraintLayout liveAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaCl == null) {
        break missingId;
      }

      id = R.id.liveAreaFl;
      FrameLayout liveAreaFl = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaFl == null) {
        break missingId;
      }

      id = R.id.liveAreaTagTv;
      TextView liveAreaTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaTagTv == null) {
        break missingId;
      }

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.mock_exam_cl;
      ConstraintLayout mockExamCl = ViewBindings.findChildViewById(rootView, id);
      if (mockExamCl == null) {
        break missingId;
      }

      id = R.id.mock_exam_tv;
      TextView mockExamTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExamTv == null) {
        break missingId;
      }

      id = R.id.mock_icon_iv;
      ImageView mockIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mockIconIv == null) {
        break missingId;
      }

      id = R.id.mock_locked_iv;
      ImageView mockLockedIv = ViewBindings.findChildViewById(rootView, id);
      if (mockLockedIv == null) {
        break missingId;
      }

      id = R.id.mock_unlock_times_tv;
      TextView mockUnlockTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (mockUnlockTimesTv == null) {
        break missingId;
      }

      id = R.id.mock_unlock_tv;
      TextView mockUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (mockUnlockTv == null) {
        break missingId;
      }

      id = R.id.stuty_status_iv;
      ImageView stutyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (stutyStatusIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unlock_time_tv;
      TextView unlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTimeTv == null) {
        break missingId;
      }

      // The root is cast again for the typed rootView field, so rootView and chileLayoutRootLl
      // hold the same object.
      return new ItemUnitCourseBinding((ConstraintLayout) rootView, LessonTv, bottomView,
          chileLayoutRootLl, cl, freebiesSpace, freebiesTv, itemChildContentCl, lavLiving,
          liveAreaCl, liveAreaFl, liveAreaTagTv, liveTv, mockExamCl, mockExamTv, mockIconIv,
          mockLockedIv, mockUnlockTimesTv, mockUnlockTv, stutyStatusIv, titleTv, unlockTimeTv);
    }
    // Example: if lav_living is absent, the six lookups before it succeed and id still equals
    // R.id.lav_living. getResourceName then gives a name of the form package:id/lav_living for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are absent only the first one is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
