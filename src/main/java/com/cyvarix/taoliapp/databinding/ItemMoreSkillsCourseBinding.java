/*
 * Binds the item_more_skills_course layout, whose root is a FrameLayout holding a rounded image
 * and two text views. inflate creates the views, and bind finds the three children and wraps them
 * with the root. If any child is missing, bind throws, so a returned binding has all three fields
 * set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemMoreSkillsCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from the makeramen RoundedImageView library; a view with this id of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCoursePic;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMorePersonNum;

  private ItemMoreSkillsCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivCoursePic, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvMorePersonNum) {
    this.rootView = rootView;
    this.ivCoursePic = ivCoursePic;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMorePersonNum = tvMorePersonNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSkillsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSkillsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked.
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_more_skills_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSkillsCourseBinding bind(@NonNull View rootView) {
    // id holds the most recently tried id, so the code after the labelled block can report the one
    // that failed.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case; each lookup pairs one id
      // with one field.
      id = R.id.iv_course_pic;
      RoundedImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_person_num;
      TextView tvMorePersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePersonNum == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three children are found, so a root of another
      // type with a missing child reports the missing child instead.
      return new ItemMoreSkillsCourseBinding((FrameLayout) rootView, ivCoursePic, tvCourseTitle,
          tvMorePersonNum);
    }
    // Converts the failed id, for example R.id.tv_more_person_num when only the last lookup fails,
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
