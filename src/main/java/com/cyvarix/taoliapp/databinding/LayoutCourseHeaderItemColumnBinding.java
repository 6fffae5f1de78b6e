/*
 * Binds the column item of the course header, a LinearLayout with a ShapeableImageView and a name
 * TextView, to typed fields. inflate creates the tree from
 * R.layout.layout_course_header_item_column and hands the root to bind. bind must find both ids
 * below that root before it builds the holder. Otherwise it throws a NullPointerException carrying
 * the missing id's resource name.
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

public final class LayoutCourseHeaderItemColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseBg;

  @NonNull
  public final TextView tvName;

  private LayoutCourseHeaderItemColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCourseBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCourseBg = ivCourseBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseHeaderItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseHeaderItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the returned binding always wraps the
    // item root, never the parent.
    View root = inflater.inflate(R.layout.layout_course_header_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseHeaderItemColumnBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // ivCourseBg is checked before tvName, so a layout missing both reports ivCourseBg.
      id = R.id.ivCourseBg;
      ShapeableImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children are found below the root, so the fields refer to views inside the
      // LinearLayout, not to the root itself; a root of another type throws ClassCastException.
      return new LayoutCourseHeaderItemColumnBinding((LinearLayout) rootView, ivCourseBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
