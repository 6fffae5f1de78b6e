/*
 * Binds the item_unit_course_special layout: a lesson text, a title text, a status image, a bottom
 * view and an inner ConstraintLayout. Both inflate overloads end in bind, which finds the five
 * children by id and throws with the resource name of the first one missing. The root
 * ConstraintLayout is returned by getRoot and also exposed as chileLayoutRootLl, the same object.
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

public final class ItemUnitCourseSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LessonTv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView stutyStatusIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind with all arguments already checked as non-null.
   */
  private ItemUnitCourseSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LessonTv, @NonNull View bottomView,
      @NonNull ConstraintLayout chileLayoutRootLl, @NonNull ConstraintLayout cl,
      @NonNull ImageView stutyStatusIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.LessonTv = LessonTv;
    this.bottomView = bottomView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.cl = cl;
    this.stutyStatusIv = stutyStatusIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, so passing false
    // avoids adding the root twice. Setting attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_unit_course_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is assigned before each lookup, so a break leaves it at the first view not
    // found; Lesson_tv is checked first and title_tv last.
    missingId: {
      id = R.id.Lesson_tv;
      TextView LessonTv = ViewBindings.findChildViewById(rootView, id);
      if (LessonTv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.stuty_status_iv;
      ImageView stutyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (stutyStatusIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView appears twice, for the root and for chileLayoutRootLl; the casts throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUnitCourseSpecialBinding((ConstraintLayout) rootView, LessonTv, bottomView,
          (ConstraintLayout) rootView, cl, stutyStatusIv, titleTv);
    }
    // Reached only by a break; the id from the failed lookup becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
