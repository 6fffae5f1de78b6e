/*
 * Wraps the views of the item_unit_course_lesson layout as typed fields so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id, stops at the first one absent, and otherwise passes all of them to
 * the private constructor. The root ConstraintLayout fills two fields, rootView and
 * chileLayoutRootLl, so both refer to the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseLessonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same instance is also exposed publicly as
   * chileLayoutRootLl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LessonTv;

  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Space freebiesSpace;

  @NonNull
  public final TextView freebiesTv;

  @NonNull
  public final ImageView stutyStatusIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unlockTimeTv;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling this.
   */
  private ItemUnitCourseLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LessonTv, @NonNull ConstraintLayout chileLayoutRootLl,
      @NonNull ConstraintLayout cl, @NonNull Space freebiesSpace, @NonNull TextView freebiesTv,
      @NonNull ImageView stutyStatusIv, @NonNull TextView titleTv, @NonNull TextView unlockTimeTv) {
    this.rootView = rootView;
    this.LessonTv = LessonTv;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.cl = cl;
    this.freebiesSpace = freebiesSpace;
    this.freebiesTv = freebiesTv;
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
  public static ItemUnitCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it; attaching is
    // done by the next step, so false here avoids adding the root twice. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_unit_course_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the first missing
    // view. Lookups run in this order, so if Lesson_tv and title_tv are both absent, Lesson_tv is
    // the one reported.
    missingId: {
      id = R.id.Lesson_tv;
      TextView LessonTv = ViewBindings.findChildViewById(rootView, id);
      if (LessonTv == null) {
        break missingId;
      }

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

      // rootView is cast twice because it fills both the root slot and chileLayoutRootLl; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemUnitCourseLessonBinding((ConstraintLayout) rootView, LessonTv,
          (ConstraintLayout) rootView, cl, freebiesSpace, freebiesTv, stutyStatusIv, titleTv,
          unlockTimeTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
