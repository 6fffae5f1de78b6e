/*
 * Binds the landscape recommendation column from home_main_entrance_item_rcmd_landscape_column,
 * exposing its name TextView and the RecyclerView that lists its courses. inflate builds the
 * layout and delegates to bind. bind looks up the two children in order, returns a binding only if
 * both exist, and otherwise throws with the missing view's resource name.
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

public final class HomeMainEntranceItemRcmdLandscapeColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcmdLandscapeColumnName;

  @NonNull
  public final RecyclerView rcmdLandscapeCourses2;

  /**
   * Private, so every instance has passed the non-null checks in bind.
   */
  private HomeMainEntranceItemRcmdLandscapeColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcmdLandscapeColumnName, @NonNull RecyclerView rcmdLandscapeCourses2) {
    this.rootView = rootView;
    this.rcmdLandscapeColumnName = rcmdLandscapeColumnName;
    this.rcmdLandscapeCourses2 = rcmdLandscapeCourses2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root therefore has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives that container's layout params. Attach stays
    // false so the call returns this layout's root for bind. Any attaching happens in the next
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_landscape_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeColumnBinding bind(@NonNull View rootView) {
    int id;
    // The name is looked up first and the course list second. If the name view is absent, the
    // block breaks with id equal to rcmdLandscapeColumnName and the list is never searched. If
    // only the list is absent, id has already advanced to rcmdLandscapeCourses2 and the error
    // names that.
    missingId: {
      id = R.id.rcmdLandscapeColumnName;
      TextView rcmdLandscapeColumnName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdLandscapeColumnName == null) {
        break missingId;
      }

      id = R.id.rcmdLandscapeCourses2;
      RecyclerView rcmdLandscapeCourses2 = ViewBindings.findChildViewById(rootView, id);
      if (rcmdLandscapeCourses2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here after both lookups have succeeded.
      return new HomeMainEntranceItemRcmdLandscapeColumnBinding((ConstraintLayout) rootView,
          rcmdLandscapeColumnName, rcmdLandscapeCourses2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
