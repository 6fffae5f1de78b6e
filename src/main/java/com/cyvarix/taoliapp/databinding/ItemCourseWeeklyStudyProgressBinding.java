/*
 * Binds the item_course_weekly_study_progress layout to its ConstraintLayout root, one progress
 * bar and two text views. inflate always inflates unattached, attaches by hand if asked, then
 * calls bind. bind finds the three ids in order and throws, naming the first one missing, so the
 * returned binding never has a null field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseWeeklyStudyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as androidx ContentLoadingProgressBar, so the view with this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar studyProgressBar;

  @NonNull
  public final AppCompatTextView studyProgressContentTv;

  @NonNull
  public final AppCompatTextView studyProgressTitleTv;

  /**
   * Private; instances come only from bind after all three lookups have succeeded.
   */
  private ItemCourseWeeklyStudyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar studyProgressBar,
      @NonNull AppCompatTextView studyProgressContentTv,
      @NonNull AppCompatTextView studyProgressTitleTv) {
    this.rootView = rootView;
    this.studyProgressBar = studyProgressBar;
    this.studyProgressContentTv = studyProgressContentTv;
    this.studyProgressTitleTv = studyProgressTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWeeklyStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWeeklyStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's root; passing the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_course_weekly_study_progress, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseWeeklyStudyProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw below with id set to the missing view's id.
    missingId: {
      id = R.id.studyProgressBar;
      ContentLoadingProgressBar studyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressBar == null) {
        break missingId;
      }

      id = R.id.studyProgressContentTv;
      AppCompatTextView studyProgressContentTv = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressContentTv == null) {
        break missingId;
      }

      id = R.id.studyProgressTitleTv;
      AppCompatTextView studyProgressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressTitleTv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, in addition to holding the
      // three children.
      return new ItemCourseWeeklyStudyProgressBinding((ConstraintLayout) rootView, studyProgressBar,
          studyProgressContentTv, studyProgressTitleTv);
    }
    // Resolves the id to its resource name for the message; an id unknown to rootView's resources
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
