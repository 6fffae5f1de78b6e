/*
 * Holds typed references to a column's title TextView and its RecyclerView of courses, taken from
 * the home_main_entrance_item_foundation_column layout. Both inflate overloads build the layout
 * and pass the new root to bind. Callers that already have the view call bind directly. bind
 * returns a binding only when both children are found, and otherwise throws a NullPointerException
 * that names the missing id.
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

public final class HomeMainEntranceItemFoundationColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fxColumnName;

  @NonNull
  public final RecyclerView fxCourses;

  private HomeMainEntranceItemFoundationColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fxColumnName, @NonNull RecyclerView fxCourses) {
    this.rootView = rootView;
    this.fxColumnName = fxColumnName;
    this.fxCourses = fxCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemFoundationColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to that
    // container, but attach is forced to false so the call returns the layout's own root rather
    // than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_entrance_item_foundation_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationColumnBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up. A break therefore leaves it naming the first
    // child that was not found: fxCourses if the title exists but the list does not.
    missingId: {
      id = R.id.fxColumnName;
      TextView fxColumnName = ViewBindings.findChildViewById(rootView, id);
      if (fxColumnName == null) {
        break missingId;
      }

      id = R.id.fxCourses;
      RecyclerView fxCourses = ViewBindings.findChildViewById(rootView, id);
      if (fxCourses == null) {
        break missingId;
      }

      return new HomeMainEntranceItemFoundationColumnBinding((ConstraintLayout) rootView,
          fxColumnName, fxCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
