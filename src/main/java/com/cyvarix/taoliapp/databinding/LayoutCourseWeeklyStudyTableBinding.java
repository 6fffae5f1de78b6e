/*
 * Gives typed access to the views of the layout_course_weekly_study_table layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up six child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. itemTableRootCl is filled with the root itself rather than a looked-up child. If
 * any lookup fails, bind throws NullPointerException naming that ID instead of returning a partly
 * filled binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutCourseWeeklyStudyTableBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it holds the same object as itemTableRootCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTableFiveTv;

  @NonNull
  public final View itemTableLineView;

  @NonNull
  public final LinearLayoutCompat itemTableLl;

  @NonNull
  public final AppCompatTextView itemTableOneTv;

  /**
   * Never searched for: bind assigns the root view here, so this always equals rootView.
   */
  @NonNull
  public final ConstraintLayout itemTableRootCl;

  @NonNull
  public final AppCompatTextView itemTableThreeTv;

  @NonNull
  public final AppCompatTextView itemTableTwoTv;

  private LayoutCourseWeeklyStudyTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTableFiveTv, @NonNull View itemTableLineView,
      @NonNull LinearLayoutCompat itemTableLl, @NonNull AppCompatTextView itemTableOneTv,
      @NonNull ConstraintLayout itemTableRootCl, @NonNull AppCompatTextView itemTableThreeTv,
      @NonNull AppCompatTextView itemTableTwoTv) {
    this.rootView = rootView;
    this.itemTableFiveTv = itemTableFiveTv;
    this.itemTableLineView = itemTableLineView;
    this.itemTableLl = itemTableLl;
    this.itemTableOneTv = itemTableOneTv;
    this.itemTableRootCl = itemTableRootCl;
    this.itemTableThreeTv = itemTableThreeTv;
    this.itemTableTwoTv = itemTableTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies LayoutParams for the root's layout_ attributes;
   * the caller must add the root itself.
   */
  @NonNull
  public static LayoutCourseWeeklyStudyTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseWeeklyStudyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the new root, not the parent; the
    // parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_course_weekly_study_table, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseWeeklyStudyTableBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds the ID that was not found.
    int id;
    // A break skips the return and falls through to the throw below; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.itemTableFiveTv;
      AppCompatTextView itemTableFiveTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTableFiveTv == null) {
        break missingId;
      }

      id = R.id.itemTableLineView;
      View itemTableLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemTableLineView == null) {
        break missingId;
      }

      id = R.id.itemTableLl;
      LinearLayoutCompat itemTableLl = ViewBindings.findChildViewById(rootView, id);
      if (itemTableLl == null) {
        break missingId;
      }

      id = R.id.itemTableOneTv;
      AppCompatTextView itemTableOneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTableOneTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before the last two
      // lookups run.
      ConstraintLayout itemTableRootCl = (ConstraintLayout) rootView;

      id = R.id.itemTableThreeTv;
      AppCompatTextView itemTableThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTableThreeTv == null) {
        break missingId;
      }

      id = R.id.itemTableTwoTv;
      AppCompatTextView itemTableTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTableTwoTv == null) {
        break missingId;
      }

      return new LayoutCourseWeeklyStudyTableBinding((ConstraintLayout) rootView,
          itemTableFiveTv, itemTableLineView, itemTableLl, itemTableOneTv, itemTableRootCl,
          itemTableThreeTv, itemTableTwoTv);
    }
    // Turns the numeric ID into a name such as com.cyvarix.taoliapp:id/itemTableOneTv for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
