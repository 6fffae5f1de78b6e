/*
 * Gives typed access to the views of the item_unit_course_list_special_exercise layout. The
 * inflate overloads build that layout and pass its root to bind. bind finds the four required
 * children by ID and creates the binding through the private constructor. bind also accepts a root
 * inflated elsewhere.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseListSpecialExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View specialExerciseLine;

  @NonNull
  public final AppCompatImageView specialExerciseRightIv;

  @NonNull
  public final AppCompatTextView specialExerciseTitleTv;

  @NonNull
  public final ConstraintLayout unitSpecialExerciseCl;

  private ItemUnitCourseListSpecialExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View specialExerciseLine, @NonNull AppCompatImageView specialExerciseRightIv,
      @NonNull AppCompatTextView specialExerciseTitleTv,
      @NonNull ConstraintLayout unitSpecialExerciseCl) {
    this.rootView = rootView;
    this.specialExerciseLine = specialExerciseLine;
    this.specialExerciseRightIv = specialExerciseRightIv;
    this.specialExerciseTitleTv = specialExerciseTitleTv;
    this.unitSpecialExerciseCl = unitSpecialExerciseCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseListSpecialExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are made, so the root's layout_ attributes are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListSpecialExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back rather than the parent. The parent
    // only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_unit_course_list_special_exercise, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListSpecialExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. Only a full set of views returns from inside the block.
    missingId: {
      id = R.id.specialExerciseLine;
      View specialExerciseLine = ViewBindings.findChildViewById(rootView, id);
      if (specialExerciseLine == null) {
        break missingId;
      }

      id = R.id.specialExerciseRightIv;
      AppCompatImageView specialExerciseRightIv = ViewBindings.findChildViewById(rootView, id);
      if (specialExerciseRightIv == null) {
        break missingId;
      }

      id = R.id.specialExerciseTitleTv;
      AppCompatTextView specialExerciseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specialExerciseTitleTv == null) {
        break missingId;
      }

      id = R.id.unitSpecialExerciseCl;
      ConstraintLayout unitSpecialExerciseCl = ViewBindings.findChildViewById(rootView, id);
      if (unitSpecialExerciseCl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemUnitCourseListSpecialExerciseBinding((ConstraintLayout) rootView,
          specialExerciseLine, specialExerciseRightIv, specialExerciseTitleTv,
          unitSpecialExerciseCl);
    }
    // Reached only through a break, and only the first absent view in lookup order is named. If
    // the line is found but specialExerciseRightIv is not, the message ends with that view's name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
