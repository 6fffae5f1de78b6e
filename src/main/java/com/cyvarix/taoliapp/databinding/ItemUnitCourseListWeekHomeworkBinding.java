/*
 * Gives typed access to the eight required views of the item_unit_course_list_week_homework
 * layout. inflate builds the layout and passes its root to bind. bind looks each view up by ID
 * below that root and stops at the first one not found. Otherwise it creates the binding through
 * the private constructor.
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

public final class ItemUnitCourseListWeekHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout weekHomewordCl;

  @NonNull
  public final ConstraintLayout weekHomewordContentCl;

  @NonNull
  public final AppCompatImageView weekHomewordLockedIv;

  @NonNull
  public final AppCompatImageView weekHomewordLogoIv;

  @NonNull
  public final AppCompatImageView weekHomewordMaskIv;

  @NonNull
  public final TextView weekHomewordNameTv;

  @NonNull
  public final TextView weekHomewordTimeTv;

  @NonNull
  public final AppCompatTextView weekHomewordUnlockTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemUnitCourseListWeekHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout weekHomewordCl, @NonNull ConstraintLayout weekHomewordContentCl,
      @NonNull AppCompatImageView weekHomewordLockedIv,
      @NonNull AppCompatImageView weekHomewordLogoIv,
      @NonNull AppCompatImageView weekHomewordMaskIv, @NonNull TextView weekHomewordNameTv,
      @NonNull TextView weekHomewordTimeTv, @NonNull AppCompatTextView weekHomewordUnlockTv) {
    this.rootView = rootView;
    this.weekHomewordCl = weekHomewordCl;
    this.weekHomewordContentCl = weekHomewordContentCl;
    this.weekHomewordLockedIv = weekHomewordLockedIv;
    this.weekHomewordLogoIv = weekHomewordLogoIv;
    this.weekHomewordMaskIv = weekHomewordMaskIv;
    this.weekHomewordNameTv = weekHomewordNameTv;
    this.weekHomewordTimeTv = weekHomewordTimeTv;
    this.weekHomewordUnlockTv = weekHomewordUnlockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseListWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root. Attaching, when asked for,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_unit_course_list_week_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListWeekHomeworkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The labelled block lets each null check jump straight to the error code, with id holding the
    // ID that failed.
    missingId: {
      id = R.id.weekHomewordCl;
      ConstraintLayout weekHomewordCl = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordCl == null) {
        break missingId;
      }

      id = R.id.weekHomewordContentCl;
      ConstraintLayout weekHomewordContentCl = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordContentCl == null) {
        break missingId;
      }

      id = R.id.weekHomewordLockedIv;
      AppCompatImageView weekHomewordLockedIv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordLockedIv == null) {
        break missingId;
      }

      id = R.id.weekHomewordLogoIv;
      AppCompatImageView weekHomewordLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordLogoIv == null) {
        break missingId;
      }

      id = R.id.weekHomewordMaskIv;
      AppCompatImageView weekHomewordMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordMaskIv == null) {
        break missingId;
      }

      id = R.id.weekHomewordNameTv;
      TextView weekHomewordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordNameTv == null) {
        break missingId;
      }

      id = R.id.weekHomewordTimeTv;
      TextView weekHomewordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordTimeTv == null) {
        break missingId;
      }

      id = R.id.weekHomewordUnlockTv;
      AppCompatTextView weekHomewordUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (weekHomewordUnlockTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemUnitCourseListWeekHomeworkBinding((ConstraintLayout) rootView, weekHomewordCl,
          weekHomewordContentCl, weekHomewordLockedIv, weekHomewordLogoIv, weekHomewordMaskIv,
          weekHomewordNameTv, weekHomewordTimeTv, weekHomewordUnlockTv);
    }
    // Only the first missing view is reported. Suppose weekHomewordMaskIv and weekHomewordTimeTv
    // are both absent. Then id stops at the mask view's ID, and getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
