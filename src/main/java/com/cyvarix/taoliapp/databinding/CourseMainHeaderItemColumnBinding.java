/*
 * Binds the course_main_header_item_column layout: a LinearLayout root holding a
 * ShapeableImageView and a TextView, each exposed as a final field. inflate creates the view tree
 * and hands it to bind, which finds both children by id and throws if either is absent, so a
 * returned binding holds only non-null views.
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

public final class CourseMainHeaderItemColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseBg;

  @NonNull
  public final TextView tvName;

  private CourseMainHeaderItemColumnBinding(@NonNull LinearLayout rootView,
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
  public static CourseMainHeaderItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainHeaderItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.course_main_header_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainHeaderItemColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run ivCourseBg then tvName; if both are missing, the exception names ivCourseBg,
    // because the first failure breaks out before tvName is searched.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CourseMainHeaderItemColumnBinding((LinearLayout) rootView, ivCourseBg, tvName);
    }
    // id still holds the failed lookup here, and getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
