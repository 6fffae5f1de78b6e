/*
 * Binds a two-course layout to typed fields. The fields are a column name text, plus a background
 * image, a description text, a name text and an image named fx2CourseText for each course, and a
 * Guideline. inflate builds the layout and hands its root to bind. bind resolves all ten children
 * in a fixed order before calling the private constructor, so a returned binding has every field
 * set. The first absent child aborts with a NullPointerException naming its ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemFoundation2FixedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout, so a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fx2ColumnName;

  @NonNull
  public final ImageView fx2CourseBgOf1;

  @NonNull
  public final ImageView fx2CourseBgOf2;

  @NonNull
  public final TextView fx2CourseDescOf1;

  @NonNull
  public final TextView fx2CourseDescOf2;

  @NonNull
  public final TextView fx2CourseNameOf1;

  @NonNull
  public final TextView fx2CourseNameOf2;

  /**
   * fx2CourseTextOf1 and fx2CourseTextOf2 are ImageViews despite their names. Code that handles
   * them must use the ImageView API, not the TextView API.
   */
  @NonNull
  public final ImageView fx2CourseTextOf1;

  @NonNull
  public final ImageView fx2CourseTextOf2;

  /**
   * The Guideline is bound like any other child, so it must exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline fx2Guideline;

  /**
   * Only bind calls this, and only after all ten lookups succeeded. The constructor stores the
   * views without checking them.
   */
  private HomeMainEntranceItemFoundation2FixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fx2ColumnName, @NonNull ImageView fx2CourseBgOf1,
      @NonNull ImageView fx2CourseBgOf2, @NonNull TextView fx2CourseDescOf1,
      @NonNull TextView fx2CourseDescOf2, @NonNull TextView fx2CourseNameOf1,
      @NonNull TextView fx2CourseNameOf2, @NonNull ImageView fx2CourseTextOf1,
      @NonNull ImageView fx2CourseTextOf2, @NonNull Guideline fx2Guideline) {
    this.rootView = rootView;
    this.fx2ColumnName = fx2ColumnName;
    this.fx2CourseBgOf1 = fx2CourseBgOf1;
    this.fx2CourseBgOf2 = fx2CourseBgOf2;
    this.fx2CourseDescOf1 = fx2CourseDescOf1;
    this.fx2CourseDescOf2 = fx2CourseDescOf2;
    this.fx2CourseNameOf1 = fx2CourseNameOf1;
    this.fx2CourseNameOf2 = fx2CourseNameOf2;
    this.fx2CourseTextOf1 = fx2CourseTextOf1;
    this.fx2CourseTextOf2 = fx2CourseTextOf2;
    this.fx2Guideline = fx2Guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemFoundation2FixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemFoundation2FixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attachment is done below, so root is
    // always the inflated layout.
    View root = inflater.inflate(R.layout.home_main_entrance_item_foundation_2_fixed, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemFoundation2FixedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID is reported.
    int id;
    // Lookups run in declaration order, from fx2ColumnName to fx2Guideline. Each failure breaks
    // out with id holding that child's ID.
    missingId: {
      id = R.id.fx2ColumnName;
      TextView fx2ColumnName = ViewBindings.findChildViewById(rootView, id);
      if (fx2ColumnName == null) {
        break missingId;
      }

      id = R.id.fx2CourseBgOf1;
      ImageView fx2CourseBgOf1 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseBgOf1 == null) {
        break missingId;
      }

      id = R.id.fx2CourseBgOf2;
      ImageView fx2CourseBgOf2 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseBgOf2 == null) {
        break missingId;
      }

      id = R.id.fx2CourseDescOf1;
      TextView fx2CourseDescOf1 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseDescOf1 == null) {
        break missingId;
      }

      id = R.id.fx2CourseDescOf2;
      TextView fx2CourseDescOf2 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseDescOf2 == null) {
        break missingId;
      }

      id = R.id.fx2CourseNameOf1;
      TextView fx2CourseNameOf1 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseNameOf1 == null) {
        break missingId;
      }

      id = R.id.fx2CourseNameOf2;
      TextView fx2CourseNameOf2 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseNameOf2 == null) {
        break missingId;
      }

      id = R.id.fx2CourseTextOf1;
      ImageView fx2CourseTextOf1 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseTextOf1 == null) {
        break missingId;
      }

      id = R.id.fx2CourseTextOf2;
      ImageView fx2CourseTextOf2 = ViewBindings.findChildViewById(rootView, id);
      if (fx2CourseTextOf2 == null) {
        break missingId;
      }

      // The Guideline is checked last, so it is reported only when the other nine children were
      // all found.
      id = R.id.fx2Guideline;
      Guideline fx2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (fx2Guideline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast happens here, after the
      // children are resolved.
      return new HomeMainEntranceItemFoundation2FixedBinding((ConstraintLayout) rootView,
          fx2ColumnName, fx2CourseBgOf1, fx2CourseBgOf2, fx2CourseDescOf1, fx2CourseDescOf2,
          fx2CourseNameOf1, fx2CourseNameOf2, fx2CourseTextOf1, fx2CourseTextOf2, fx2Guideline);
    }
    // Gives the failing ID a readable resource name. For example, with both fx2CourseBgOf2 and
    // fx2CourseNameOf1 absent, the lookup stops at fx2CourseBgOf2 first, so only that name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
