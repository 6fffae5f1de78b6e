/*
 * Binds a Vietnam special-course item rooted in a FrameLayout and exposes an inner FrameLayout, a
 * RoundedImageView, and name and description TextViews. inflate hands the new root to bind, which
 * resolves the four children by id in order. A binding is returned only when all four are found;
 * otherwise a NullPointerException names the first missing id.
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

public final class ItemSubjectVietnamSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFree;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private ItemSubjectVietnamSpecialCourseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFree, @NonNull RoundedImageView ivPic, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flFree = flFree;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectVietnamSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectVietnamSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root, not the parent, is what bind receives.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_vietnam_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectVietnamSpecialCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first missing child. For example, if fl_free is absent, the other three ids are
    // never looked up and the message names fl_free.
    missingId: {
      id = R.id.fl_free;
      FrameLayout flFree = ViewBindings.findChildViewById(rootView, id);
      if (flFree == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the outer root to be a FrameLayout, independent of flFree being one.
      return new ItemSubjectVietnamSpecialCourseBinding((FrameLayout) rootView, flFree, ivPic,
          tvDesc, tvName);
    }
    // Converts the failing id into its "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
