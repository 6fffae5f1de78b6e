/*
 * Binds the item_oral_vietnam_special_course_more layout to a holder that exposes its image at
 * iv_pic and its LinearLayout at ll_more. The view ids match those in the English "more" item, but
 * they are resolved against this layout. inflate produces the tree and passes it to bind. bind
 * checks both views and throws if either is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemOralVietnamSpecialCourseMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llMore;

  private ItemOralVietnamSpecialCourseMoreBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralVietnamSpecialCourseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralVietnamSpecialCourseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params without adding the
    // view. The optional addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_oral_vietnam_special_course_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralVietnamSpecialCourseMoreBinding bind(@NonNull View rootView) {
    int id;
    // The lookup of iv_pic comes first, so if both views are absent, the error names iv_pic.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // Both children were found. The unchecked cast means a root other than a FrameLayout throws
      // ClassCastException here.
      return new ItemOralVietnamSpecialCourseMoreBinding((FrameLayout) rootView, ivPic, llMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
