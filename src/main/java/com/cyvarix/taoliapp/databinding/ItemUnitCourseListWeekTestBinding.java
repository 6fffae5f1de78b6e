/*
 * Gives typed access to the eight required views of the item_unit_course_list_week_test layout.
 * Either inflate overload builds the layout and forwards its root to bind. bind resolves every
 * child by ID in a fixed order and throws on the first one absent. Otherwise it passes all of them
 * to the private constructor.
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

public final class ItemUnitCourseListWeekTestBinding implements ViewBinding {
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

  @NonNull
  public final TextView weekTestNameTv;

  @NonNull
  public final TextView weekTestTimeTv;

  @NonNull
  public final AppCompatTextView weekTestUnlockTv;

  private ItemUnitCourseListWeekTestBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUnitCourseListWeekTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListWeekTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflater's return value; parent, if given, is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.item_unit_course_list_week_test, parent, false);
    // addView is called on parent, so a true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListWeekTestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Break target for the checks below. id holds the ID of the lookup in progress, so after a
    // break it names the missing view.
    missingId: {
      id = R.id.weekTestCl;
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

      // The cast assumes a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new ItemUnitCourseListWeekTestBinding((ConstraintLayout) rootView, weekTestCl,
          weekTestContentCl, weekTestLockedIv, weekTestLogoIv, weekTestMaskIv, weekTestNameTv,
          weekTestTimeTv, weekTestUnlockTv);
    }
    // Reached only through a break. If weekTestLogoIv is absent, the lookups of the mask, name,
    // time and unlock views never run. The message then carries weekTestLogoIv's name as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
