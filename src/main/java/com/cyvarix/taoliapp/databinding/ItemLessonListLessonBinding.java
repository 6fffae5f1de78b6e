/*
 * Wraps the item_lesson_list_lesson layout: a ConstraintLayout root with unit title, content and
 * state texts, a freebies label, an expand icon and a nested unitListCl container. Either inflate
 * overload builds the tree and calls bind, which finds the six children one after another and
 * returns a binding that exposes them as final fields. If any child is absent, bind stops there
 * and throws NullPointerException with that id's resource name. A layout edit that drops or
 * renames one of these ids therefore fails the first time the item is bound.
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

public final class ItemLessonListLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView freebiesTv;

  @NonNull
  public final AppCompatTextView unitContentTv;

  /**
   * Exposed as AppCompatImageView, so the layout's unitExpandIv must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView unitExpandIv;

  /**
   * A ConstraintLayout nested below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout unitListCl;

  @NonNull
  public final AppCompatTextView unitStateTv;

  @NonNull
  public final AppCompatTextView unitTitleTv;

  private ItemLessonListLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView freebiesTv, @NonNull AppCompatTextView unitContentTv,
      @NonNull AppCompatImageView unitExpandIv, @NonNull ConstraintLayout unitListCl,
      @NonNull AppCompatTextView unitStateTv, @NonNull AppCompatTextView unitTitleTv) {
    this.rootView = rootView;
    this.freebiesTv = freebiesTv;
    this.unitContentTv = unitContentTv;
    this.unitExpandIv = unitExpandIv;
    this.unitListCl = unitListCl;
    this.unitStateTv = unitStateTv;
    this.unitTitleTv = unitTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonListLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is unattached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonListLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached from the parent; the addView below is the only attachment
    // step.
    View root = inflater.inflate(R.layout.item_lesson_list_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonListLessonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. With both
      // freebiesTv and unitTitleTv absent, only freebiesTv is named.
      id = R.id.freebiesTv;
      AppCompatTextView freebiesTv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesTv == null) {
        break missingId;
      }

      id = R.id.unitContentTv;
      AppCompatTextView unitContentTv = ViewBindings.findChildViewById(rootView, id);
      if (unitContentTv == null) {
        break missingId;
      }

      id = R.id.unitExpandIv;
      AppCompatImageView unitExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (unitExpandIv == null) {
        break missingId;
      }

      id = R.id.unitListCl;
      ConstraintLayout unitListCl = ViewBindings.findChildViewById(rootView, id);
      if (unitListCl == null) {
        break missingId;
      }

      id = R.id.unitStateTv;
      AppCompatTextView unitStateTv = ViewBindings.findChildViewById(rootView, id);
      if (unitStateTv == null) {
        break missingId;
      }

      id = R.id.unitTitleTv;
      AppCompatTextView unitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleTv == null) {
        break missingId;
      }

      return new ItemLessonListLessonBinding((ConstraintLayout) rootView, freebiesTv, unitContentTv,
          unitExpandIv, unitListCl, unitStateTv, unitTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
