/*
 * Wraps the item_unit_course_list layout, a ConstraintLayout root, and exposes six of its child
 * views as public final fields. inflate builds the view tree and passes its root to bind. bind
 * searches the root for each id in turn, throwing on the first that is absent, and otherwise
 * constructs the binding from the root and the views it found.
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

public final class ItemUnitCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView freebiesTv;

  /**
   * Typed as plain View, so a view of any class carrying the unitBottomLine id satisfies the
   * lookup.
   */
  @NonNull
  public final View unitBottomLine;

  @NonNull
  public final AppCompatImageView unitExpandIv;

  @NonNull
  public final ConstraintLayout unitListCl;

  @NonNull
  public final AppCompatTextView unitStateTv;

  @NonNull
  public final AppCompatTextView unitTitleTv;

  private ItemUnitCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView freebiesTv, @NonNull View unitBottomLine,
      @NonNull AppCompatImageView unitExpandIv, @NonNull ConstraintLayout unitListCl,
      @NonNull AppCompatTextView unitStateTv, @NonNull AppCompatTextView unitTitleTv) {
    this.rootView = rootView;
    this.freebiesTv = freebiesTv;
    this.unitBottomLine = unitBottomLine;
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
  public static ItemUnitCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root itself; when attachToParent is
    // true it is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_unit_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the view that
    // was missing; views after it are never looked up.
    missingId: {
      id = R.id.freebiesTv;
      AppCompatTextView freebiesTv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesTv == null) {
        break missingId;
      }

      id = R.id.unitBottomLine;
      View unitBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (unitBottomLine == null) {
        break missingId;
      }

      id = R.id.unitExpandIv;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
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

      // Casting the root to ConstraintLayout means bind only accepts a root of that class.
      return new ItemUnitCourseListBinding((ConstraintLayout) rootView, freebiesTv, unitBottomLine,
          unitExpandIv, unitListCl, unitStateTv, unitTitleTv);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message names,
    // for example, unitStateTv when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
