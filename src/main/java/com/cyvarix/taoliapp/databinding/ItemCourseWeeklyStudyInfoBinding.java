/*
 * Binds the item_course_weekly_study_info layout to its ConstraintLayout root and eleven named
 * children: one image view, two ConstraintLayouts and eight text views. Both inflate overloads
 * funnel into bind. bind resolves the ids in declaration order and either returns a binding with
 * every field set or throws, naming the first id it could not find. All references are final, so a
 * binding reflects exactly the views found when bind ran.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Holds references only; it does not set or read any view content.
 */
public final class ItemCourseWeeklyStudyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final ConstraintLayout averageTimeCl;

  @NonNull
  public final AppCompatTextView averageTimeDescTv;

  @NonNull
  public final AppCompatTextView averageTimeTitleTv;

  @NonNull
  public final AppCompatTextView averageTimeTv;

  @NonNull
  public final AppCompatTextView studyDaysDescTv;

  /**
   * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout studyDaysLl;

  @NonNull
  public final AppCompatTextView studyDaysTitleTv;

  @NonNull
  public final AppCompatTextView studyDaysTv;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields. Any TextView subclass in the
   * layout satisfies bind, but callers get only the TextView API here; the same holds for
   * usernameTv.
   */
  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemCourseWeeklyStudyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull ConstraintLayout averageTimeCl,
      @NonNull AppCompatTextView averageTimeDescTv,
      @NonNull AppCompatTextView averageTimeTitleTv, @NonNull AppCompatTextView averageTimeTv,
      @NonNull AppCompatTextView studyDaysDescTv, @NonNull ConstraintLayout studyDaysLl,
      @NonNull AppCompatTextView studyDaysTitleTv, @NonNull AppCompatTextView studyDaysTv,
      @NonNull TextView totalTimeTv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.averageTimeCl = averageTimeCl;
    this.averageTimeDescTv = averageTimeDescTv;
    this.averageTimeTitleTv = averageTimeTitleTv;
    this.averageTimeTv = averageTimeTv;
    this.studyDaysDescTv = studyDaysDescTv;
    this.studyDaysLl = studyDaysLl;
    this.studyDaysTitleTv = studyDaysTitleTv;
    this.studyDaysTv = studyDaysTv;
    this.totalTimeTv = totalTimeTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWeeklyStudyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWeeklyStudyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root, so bind searches the
    // right tree. The parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.item_course_weekly_study_info, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseWeeklyStudyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the return at the end of this block leaves bind normally; every break lands on the
    // throw after it.
    missingId: {
      // The first lookup assigns id, which makes id definitely assigned on every path that reaches
      // the throw.
      id = R.id.avatarIv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.averageTimeCl;
      ConstraintLayout averageTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeCl == null) {
        break missingId;
      }

      id = R.id.averageTimeDescTv;
      AppCompatTextView averageTimeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeDescTv == null) {
        break missingId;
      }

      id = R.id.averageTimeTitleTv;
      AppCompatTextView averageTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.averageTimeTv;
      AppCompatTextView averageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeTv == null) {
        break missingId;
      }

      id = R.id.studyDaysDescTv;
      AppCompatTextView studyDaysDescTv = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysDescTv == null) {
        break missingId;
      }

      id = R.id.studyDaysLl;
      ConstraintLayout studyDaysLl = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysLl == null) {
        break missingId;
      }

      id = R.id.studyDaysTitleTv;
      AppCompatTextView studyDaysTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysTitleTv == null) {
        break missingId;
      }

      id = R.id.studyDaysTv;
      AppCompatTextView studyDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysTv == null) {
        break missingId;
      }

      id = R.id.totalTimeTv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.usernameTv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemCourseWeeklyStudyInfoBinding((ConstraintLayout) rootView, avatarIv,
          averageTimeCl, averageTimeDescTv, averageTimeTitleTv, averageTimeTv, studyDaysDescTv,
          studyDaysLl, studyDaysTitleTv, studyDaysTv, totalTimeTv, usernameTv);
    }
    // Builds the message from the id's resource name, so the exception names the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
