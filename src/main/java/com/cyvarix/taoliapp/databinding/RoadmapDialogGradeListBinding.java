/*
 * Binds the grade-list dialog layout, exposing its grades list and title text beside the
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves the two
 * children by id and throws on the first one missing, so both fields are set whenever a binding is
 * returned.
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

public final class RoadmapDialogGradeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is returned as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView grades;

  @NonNull
  public final TextView gradesTitle;

  private RoadmapDialogGradeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView grades, @NonNull TextView gradesTitle) {
    this.rootView = rootView;
    this.grades = grades;
    this.gradesTitle = gradesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes the root's layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.roadmap_dialog_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogGradeListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // grades is looked up before gradesTitle, so if neither exists the message names grades.
    missingId: {
      id = R.id.grades;
      RecyclerView grades = ViewBindings.findChildViewById(rootView, id);
      if (grades == null) {
        break missingId;
      }

      id = R.id.gradesTitle;
      TextView gradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradesTitle == null) {
        break missingId;
      }

      return new RoadmapDialogGradeListBinding((ConstraintLayout) rootView, grades, gradesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
