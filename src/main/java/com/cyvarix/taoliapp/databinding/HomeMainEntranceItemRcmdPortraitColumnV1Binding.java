/*
 * Binds the V1 portrait recommendation column from
 * home_main_entrance_item_rcmd_portrait_column_v1. It exposes two TextViews, a column name and a
 * second label suffixed Ind, plus a RecyclerView of courses. inflate builds the layout and hands
 * the root to bind. bind resolves the three children in order and creates the binding only if
 * every one is present, and otherwise throws with the first missing id's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemRcmdPortraitColumnV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcmdPortraitColumnInd;

  @NonNull
  public final TextView rcmdPortraitColumnName;

  @NonNull
  public final RecyclerView rcmdPortraitCourses;

  /**
   * Private, so any instance reflects a root in which all three children were already verified
   * non-null.
   */
  private HomeMainEntranceItemRcmdPortraitColumnV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcmdPortraitColumnInd, @NonNull TextView rcmdPortraitColumnName,
      @NonNull RecyclerView rcmdPortraitCourses) {
    this.rootView = rootView;
    this.rcmdPortraitColumnInd = rcmdPortraitColumnInd;
    this.rcmdPortraitColumnName = rcmdPortraitColumnName;
    this.rcmdPortraitCourses = rcmdPortraitCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the root without container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root take layout params from it, while attach stays false so
    // the return value is this layout's root. attachToParent true with a null parent fails at the
    // addView call.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_portrait_column_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order Ind label, name, then course list. Each one stores its id first, so
    // a missing name breaks out with id equal to rcmdPortraitColumnName, and the list lookup is
    // skipped.
    missingId: {
      id = R.id.rcmdPortraitColumnInd;
      TextView rcmdPortraitColumnInd = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnInd == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitColumnName;
      TextView rcmdPortraitColumnName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitColumnName == null) {
        break missingId;
      }

      id = R.id.rcmdPortraitCourses;
      RecyclerView rcmdPortraitCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcmdPortraitCourses == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast then requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown here.
      return new HomeMainEntranceItemRcmdPortraitColumnV1Binding((ConstraintLayout) rootView,
          rcmdPortraitColumnInd, rcmdPortraitColumnName, rcmdPortraitCourses);
    }
    // The exception carries the failing view's resource name rather than its integer id, for
    // example the rcmdPortraitCourses entry when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
