/*
 * Binds the course_main_header_item_rcmd layout, giving typed access to its LinearLayout root, a
 * ShapeableImageView and two TextViews. Callers either inflate, which creates the tree and passes
 * it on, or call bind on an existing view. bind resolves the three children by id in a fixed order
 * and throws on the first one that is absent, so a binding is only built when every field can be
 * non-null.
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

public final class CourseMainHeaderItemRcmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseBg;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  private CourseMainHeaderItemRcmdBinding(@NonNull LinearLayout rootView,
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
  public static CourseMainHeaderItemRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainHeaderItemRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is a separate addView call, which throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.course_main_header_item_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainHeaderItemRcmdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The shared id variable records progress: if ivCourseBg is found but tvFlag is not, the break
    // leaves id equal to R.id.tvFlag and tvName is never searched.
    missingId: {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of
      // building the binding.
      return new CourseMainHeaderItemRcmdBinding((LinearLayout) rootView, ivCourseBg, tvFlag,
          tvName);
    }
    // Only reached after a break; the message carries the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
