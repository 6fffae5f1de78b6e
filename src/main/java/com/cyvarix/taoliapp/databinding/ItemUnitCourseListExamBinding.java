/*
 * Binds the item_unit_course_list_exam layout, whose root is a ConstraintLayout, exposing eight
 * child views as fields: two nested ConstraintLayouts, three image views and three text views.
 * Callers inflate the layout or pass an existing root to bind. bind finds each child by id in a
 * fixed order and fails on the first one absent, so a returned binding always has every field set.
 * getRoot returns the root it was bound from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseListExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout weekTestCl;

  @NonNull
  public final ConstraintLayout weekTestContentCl;

  @NonNull
  public final AppCompatImageView weekTestLockedIv;

  @NonNull
  public final AppCompatImageView weekTestLogoIv;

  @NonNull
  public final AppCompatImageView weekTestMaskIv;

  /**
   * Declared as a plain TextView while weekTestUnlockTv is an AppCompatTextView, so the lookup for
   * this id accepts any TextView subclass.
   */
  @NonNull
  public final TextView weekTestNameTv;

  @NonNull
  public final TextView weekTestTimeTv;

  @NonNull
  public final AppCompatTextView weekTestUnlockTv;

  /**
   * Only bind calls this, after each of the eight lookups has returned a view.
   */
  private ItemUnitCourseListExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout weekTestCl, @NonNull ConstraintLayout weekTestContentCl,
      @NonNull AppCompatImageView weekTestLockedIv, @NonNull AppCompatImageView weekTestLogoIv,
      @NonNull AppCompatImageView weekTestMaskIv, @NonNull TextView weekTestNameTv,
      @NonNull TextView weekTestTimeTv, @NonNull AppCompatTextView weekTestUnlockTv) {
    this.rootView = rootView;
    this.weekTestCl = weekTestCl;
    this.weekTestContentCl = weekTestContentCl;
    this.weekTestLockedIv = weekTestLockedIv;
    this.weekTestLogoIv = weekTestLogoIv;
    this.weekTestMaskIv = weekTestMaskIv;
    this.weekTestNameTv = weekTestNameTv;
    this.weekTestTimeTv = weekTestTimeTv;
    this.weekTestUnlockTv = weekTestUnlockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseListExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps only the layout params its own layout
    // gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind needs; addView
    // does the attaching, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_unit_course_list_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListExamBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Breaking from this block skips the remaining lookups and the constructor, leaving id at the
    // view that was not found.
    missingId: {
      id = R.id.weekTestCl;
      // The generic lookup casts its result to the type on the left, so a child with this id but
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout weekTestCl = ViewBindings.findChildViewById(rootView, id);
      if (weekTestCl == null) {
        break missingId;
      }

      id = R.id.weekTestContentCl;
      ConstraintLayout weekTestContentCl = ViewBindings.findChildViewById(rootView, id);
      if (weekTestContentCl == null) {
        break missingId;
      }

      id = R.id.weekTestLockedIv;
      AppCompatImageView weekTestLockedIv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestLockedIv == null) {
        break missingId;
      }

      id = R.id.weekTestLogoIv;
      AppCompatImageView weekTestLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestLogoIv == null) {
        break missingId;
      }

      id = R.id.weekTestMaskIv;
      AppCompatImageView weekTestMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestMaskIv == null) {
        break missingId;
      }

      id = R.id.weekTestNameTv;
      TextView weekTestNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestNameTv == null) {
        break missingId;
      }

      id = R.id.weekTestTimeTv;
      TextView weekTestTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestTimeTv == null) {
        break missingId;
      }

      id = R.id.weekTestUnlockTv;
      AppCompatTextView weekTestUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTestUnlockTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemUnitCourseListExamBinding((ConstraintLayout) rootView, weekTestCl,
          weekTestContentCl, weekTestLockedIv, weekTestLogoIv, weekTestMaskIv, weekTestNameTv,
          weekTestTimeTv, weekTestUnlockTv);
    }
    // For example, if weekTestMaskIv is the first view not found, id holds R.id.weekTestMaskIv and
    // the message ends with its package:id/weekTestMaskIv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
