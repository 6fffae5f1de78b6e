/*
 * Binds one landscape course card from home_main_entrance_item_rcmd_landscape_course: a Material
 * ShapeableImageView for the cover and two TextViews for the course name and a lesson count.
 * inflate creates the layout and passes its root to bind. bind checks the cover, name and count in
 * that order and builds the binding only when all three are present, otherwise throwing with the
 * resource name of the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemRcmdLandscapeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Material's ShapeableImageView rather than a plain ImageView, so callers can use its
   * shape and stroke API without casting.
   */
  @NonNull
  public final ShapeableImageView rcmdLandscapeCourseCover;

  @NonNull
  public final TextView rcmdLandscapeCourseName;

  @NonNull
  public final TextView rcmdLandscapeLessonCount2;

  /**
   * Private, so the only instances are those returned by bind once all three children were found.
   */
  private HomeMainEntranceItemRcmdLandscapeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rcmdLandscapeCourseCover,
      @NonNull TextView rcmdLandscapeCourseName,
      @NonNull TextView rcmdLandscapeLessonCount2) {
    this.rootView = rootView;
    this.rcmdLandscapeCourseCover = rcmdLandscapeCourseCover;
    this.rcmdLandscapeCourseName = rcmdLandscapeCourseName;
    this.rcmdLandscapeLessonCount2 = rcmdLandscapeLessonCount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching, so the returned view is
    // the card's own root. When attachToParent is true, the card is then added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_rcmd_landscape_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemRcmdLandscapeCourseBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it on the failing view. With a
    // cover and name present but no lesson count, the loop ends on rcmdLandscapeLessonCount2 and
    // that name goes into the message.
    missingId: {
      id = R.id.rcmdLandscapeCourseCover;
      ShapeableImageView rcmdLandscapeCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (rcmdLandscapeCourseCover == null) {
        break missingId;
      }

      id = R.id.rcmdLandscapeCourseName;
      TextView rcmdLandscapeCourseName = ViewBindings.findChildViewById(rootView, id);
      if (rcmdLandscapeCourseName == null) {
        break missingId;
      }

      id = R.id.rcmdLandscapeLessonCount2;
      TextView rcmdLandscapeLessonCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rcmdLandscapeLessonCount2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last requirement. A root of another type throws
      // ClassCastException even though every child was found.
      return new HomeMainEntranceItemRcmdLandscapeCourseBinding((ConstraintLayout) rootView,
          rcmdLandscapeCourseCover, rcmdLandscapeCourseName, rcmdLandscapeLessonCount2);
    }
    // getResourceName converts the int id into its package:type/entry form, so the message can say
    // which layout child was expected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
