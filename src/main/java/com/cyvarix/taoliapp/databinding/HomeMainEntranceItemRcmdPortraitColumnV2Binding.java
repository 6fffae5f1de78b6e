/*
 * Binds the views of the home_main_entrance_item_rcmd_portrait_column_v2 layout. inflate builds
 * the view tree and hands it to bind, which finds a TextView and a RecyclerView by id under the
 * ConstraintLayout root and keeps them in final fields. Both views are required, so a tree lacking
 * either one makes bind throw rather than return a partial binding.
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

public final class HomeMainEntranceItemRcmdPortraitColumnV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcmdPortraitColumnName;

  @NonNull
  public final RecyclerView rcmdPortraitCourses;

  /**
   * Private, so instances come only from bind, after both lookups have returned non-null.
   */
  private HomeMainEntranceItemRcmdPortraitColumnV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcmdPortraitColumnName, @NonNull RecyclerView rcmdPortraitCourses) {
    this.rootView = rootView;
    this.rcmdPortraitColumnName = rcmdPortraitColumnName;
    this.rcmdPortraitCourses = rcmdPortraitCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // by hand. A null parent is only valid when attachToParent is false, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_portrait_column_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdPortraitColumnV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the id that failed. For
    // example, a tree holding only the name view reports rcmdPortraitCourses.
    missingId: {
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

      return new HomeMainEntranceItemRcmdPortraitColumnV2Binding((ConstraintLayout) rootView,
          rcmdPortraitColumnName, rcmdPortraitCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
