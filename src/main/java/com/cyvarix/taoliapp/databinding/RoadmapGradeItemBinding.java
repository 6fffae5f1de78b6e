/*
 * Binds the grade list item layout, a ConstraintLayout holding two text views, to typed fields.
 * inflate creates the tree and passes its root to bind, which finds gradeCurrent and then
 * gradeName among the root's descendants. If either is absent, bind throws a NullPointerException
 * naming the first id that has no view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapGradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeCurrent;

  @NonNull
  public final TextView gradeName;

  private RoadmapGradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradeCurrent, @NonNull TextView gradeName) {
    this.rootView = rootView;
    this.gradeCurrent = gradeCurrent;
    this.gradeName = gradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout root is returned, not the parent, because attachToRoot is false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.roadmap_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gradeCurrent;
      TextView gradeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (gradeCurrent == null) {
        break missingId;
      }

      id = R.id.gradeName;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new RoadmapGradeItemBinding((ConstraintLayout) rootView, gradeCurrent, gradeName);
    }
    // id still holds the id whose lookup failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
