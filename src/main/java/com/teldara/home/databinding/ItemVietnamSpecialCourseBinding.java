/*
 * Binds the item_vietnam_special_course layout. inflate builds the view tree from that layout and
 * passes it to bind. bind looks up the rounded image, the LinearLayout and the TextView by id, and
 * keeps them in final fields next to the FrameLayout root. Callers can inflate a new tree, or call
 * bind on a view already built from the same layout.
 */
package com.teldara.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.home.R;

public final class ItemVietnamSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llEnglishOuter;

  @NonNull
  public final TextView tvName;

  private ItemVietnamSpecialCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llEnglishOuter,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llEnglishOuter = llEnglishOuter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVietnamSpecialCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found. Reaching the return means all three views were found.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_english_outer;
      LinearLayout llEnglishOuter = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishOuter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is some other type fails
      // here with ClassCastException.
      return new ItemVietnamSpecialCourseBinding((FrameLayout) rootView, ivPic, llEnglishOuter,
          tvName);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing; a
    // layout without tv_name gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVietnamSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVietnamSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, while parent still
    // supplies its layout params. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_vietnam_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
