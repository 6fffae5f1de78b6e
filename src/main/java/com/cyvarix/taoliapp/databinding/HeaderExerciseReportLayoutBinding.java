/*
 * Binds the header_exercise_report_layout layout, exposing its root, a Space and a TextView.
 * inflate creates the layout and calls bind; bind takes the root as chileLayoutRootLl and looks up
 * the other two by id, throwing for the first missing view. The root is therefore stored twice, as
 * rootView and as chileLayoutRootLl.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HeaderExerciseReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final Space emptySpace;

  @NonNull
  public final TextView headerTv;

  private HeaderExerciseReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chileLayoutRootLl, @NonNull Space emptySpace,
      @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.emptySpace = emptySpace;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderExerciseReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExerciseReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_exercise_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExerciseReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because chileLayoutRootLl is the root itself, so it cannot be the
      // missing view and id is not set for it.
      ConstraintLayout chileLayoutRootLl = (ConstraintLayout) rootView;

      id = R.id.emptySpace;
      Space emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      // The resource id is header_tv, while the field uses the name headerTv.
      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // Passes the same root object both as rootView and as chileLayoutRootLl, so both fields
      // refer to one view.
      return new HeaderExerciseReportLayoutBinding((ConstraintLayout) rootView, chileLayoutRootLl,
          emptySpace, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
