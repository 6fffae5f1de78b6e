/*
 * Binds the item_start_home_write_course_more layout: a LinearLayout root with a CardView, an
 * ImageView and a RoundedImageView. inflate builds the hierarchy and calls bind. bind finds the
 * three children by ID in a fixed order and returns a binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first ID it failed to find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemStartHomeWriteCourseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field is typed CardView, so fl_write_more in the layout must be a
   * CardView for bind's cast to hold.
   */
  @NonNull
  public final CardView flWriteMore;

  @NonNull
  public final ImageView ivWriteMoreBg;

  @NonNull
  public final RoundedImageView ivWriteMorePic;

  private ItemStartHomeWriteCourseMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flWriteMore, @NonNull ImageView ivWriteMoreBg,
      @NonNull RoundedImageView ivWriteMorePic) {
    this.rootView = rootView;
    this.flWriteMore = flWriteMore;
    this.ivWriteMoreBg = ivWriteMoreBg;
    this.ivWriteMorePic = ivWriteMorePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartHomeWriteCourseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartHomeWriteCourseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by the explicit addView,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_start_home_write_course_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartHomeWriteCourseMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that the error path reports the exact child that broke
      // the sequence.
      id = R.id.fl_write_more;
      CardView flWriteMore = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (flWriteMore == null) {
        break missingId;
      }

      id = R.id.iv_write_more_bg;
      ImageView ivWriteMoreBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWriteMoreBg == null) {
        break missingId;
      }

      id = R.id.iv_write_more_pic;
      // A found view that is not a RoundedImageView causes a ClassCastException on this cast
      // rather than a missing-ID error.
      RoundedImageView ivWriteMorePic = (RoundedImageView) ViewBindings.findChildViewById(rootView,
          id);
      if (ivWriteMorePic == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, the type getRoot
      // exposes.
      return new ItemStartHomeWriteCourseMoreBinding((LinearLayout) rootView, flWriteMore,
          ivWriteMoreBg, ivWriteMorePic);
    }
    // All breaks land here. getResourceName converts the last assigned id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
