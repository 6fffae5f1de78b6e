/*
 * Binds the item_unit_course_exercise layout. inflate creates the view tree and forwards its root
 * to bind, which finds seven descendant views by ID and stores them with the root in final fields.
 * A missing view stops bind with a NullPointerException naming its resource.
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

public final class ItemUnitCourseExerciseBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind also stores it as chileLayoutRootLl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LessonTv;

  /**
   * Holds the root itself, obtained by cast.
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
  public final ImageView stutyStatusIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unlockTimeTv;

  /**
   * Private, because only bind has verified that no argument is null.
   */
  private ItemUnitCourseExerciseBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUnitCourseExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the layout root, not the parent, is returned and bound. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_unit_course_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseExerciseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it identifies the missing view when a break occurs.
    int id;
    // A break from this labeled block skips the return and leads to the throw.
    missingId: {
      id = R.id.Lesson_tv;
      TextView LessonTv = ViewBindings.findChildViewById(rootView, id);
      if (LessonTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only at
      // descendants. A root of any other type throws ClassCastException.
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

      return new ItemUnitCourseExerciseBinding((ConstraintLayout) rootView, LessonTv,
          chileLayoutRootLl, cl, freebiesSpace, freebiesTv, stutyStatusIv, titleTv, unlockTimeTv);
    }
    // Example: if title_tv is missing, the five lookups before it succeed, and the message carries
    // a name of the form package:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
