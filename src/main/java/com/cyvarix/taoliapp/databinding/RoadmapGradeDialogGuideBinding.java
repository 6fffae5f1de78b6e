/*
 * Gives typed access to the roadmap_grade_dialog_guide layout, whose ConstraintLayout root is
 * exposed both through getRoot and as gradeGuideRoot. bind takes the root directly and looks up
 * the two other children, and it throws with the missing id's name if either is absent. inflate
 * builds the tree and forwards it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapGradeDialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradeGuideRoot;

  @NonNull
  public final ImageView guideSwipeIcon;

  @NonNull
  public final TextView guideSwipeText;

  private RoadmapGradeDialogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradeGuideRoot, @NonNull ImageView guideSwipeIcon,
      @NonNull TextView guideSwipeText) {
    this.rootView = rootView;
    this.gradeGuideRoot = gradeGuideRoot;
    this.guideSwipeIcon = guideSwipeIcon;
    this.guideSwipeText = guideSwipeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapGradeDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapGradeDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.roadmap_grade_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGradeDialogGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The root itself serves as gradeGuideRoot, and a child lookup could not return it because
      // findChildViewById only searches below the root, so gradeGuideRoot and rootView are the
      // same object. This cast throws before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout gradeGuideRoot = (ConstraintLayout) rootView;

      id = R.id.guideSwipeIcon;
      ImageView guideSwipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideSwipeIcon == null) {
        break missingId;
      }

      id = R.id.guideSwipeText;
      TextView guideSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (guideSwipeText == null) {
        break missingId;
      }

      // Only reached when both children were found, so every field of the new binding is non-null.
      return new RoadmapGradeDialogGuideBinding((ConstraintLayout) rootView, gradeGuideRoot,
          guideSwipeIcon, guideSwipeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
