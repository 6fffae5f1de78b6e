/*
 * Wraps the item_course_product_teacher_child layout, with a FrameLayout root, exposing a
 * RoundedImageView for the picture and TextViews for the description and the name. The inflate
 * overloads both end in bind, which can also take a root inflated elsewhere. bind looks up the
 * three views in a set order. It builds the holder only when all are found, and otherwise throws,
 * naming the first absent id.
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

public final class ItemCourseProductTeacherChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivTeacherPic;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  private ItemCourseProductTeacherChildBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivTeacherPic, @NonNull TextView tvTeacherDesc,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherPic = ivTeacherPic;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductTeacherChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached here, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductTeacherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater as false, so the parent only gives layout params. The
    // guarded addView does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_product_teacher_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductTeacherChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_teacher_pic;
      // The view found under this id is returned as a RoundedImageView. If the layout puts some
      // other view class under the id, a ClassCastException follows.
      RoundedImageView ivTeacherPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPic == null) {
        break missingId;
      }

      // For example, if iv_teacher_pic is found but tv_teacher_desc is not, id stays at
      // tv_teacher_desc. That name is reported, and tv_teacher_name is not looked up.
      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCourseProductTeacherChildBinding((FrameLayout) rootView, ivTeacherPic,
          tvTeacherDesc, tvTeacherName);
    }
    // Only a failed lookup gets here, and the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
