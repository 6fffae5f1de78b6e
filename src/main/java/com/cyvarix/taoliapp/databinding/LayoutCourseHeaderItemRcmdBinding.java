/*
 * Binds the recommended-course item of the header, a LinearLayout with an image and two TextViews
 * for a flag and a name, to typed fields. The inflate overloads create the tree from
 * R.layout.layout_course_header_item_rcmd and delegate to bind. bind resolves ivCourseBg, tvFlag
 * and tvName in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class LayoutCourseHeaderItemRcmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseBg;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  private LayoutCourseHeaderItemRcmdBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCourseBg, @NonNull TextView tvFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCourseBg = ivCourseBg;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseHeaderItemRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams until the caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseHeaderItemRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_header_item_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseHeaderItemRcmdBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // One int is overwritten before each lookup, so a single variable is enough to report
      // whichever lookup broke out of the block.
      id = R.id.ivCourseBg;
      ShapeableImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all three children were found, which is what lets the constructor
      // treat every field as non-null.
      return new LayoutCourseHeaderItemRcmdBinding((LinearLayout) rootView, ivCourseBg, tvFlag,
          tvName);
    }
    // For a layout without tvFlag the message ends in the tvFlag entry name, because id was set
    // just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
