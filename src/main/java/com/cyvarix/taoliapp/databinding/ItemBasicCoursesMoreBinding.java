/*
 * Binds the item_basic_courses_more layout, whose root is a FrameLayout, to a RoundedImageView
 * under iv_pic and a LinearLayout under ll_more. Both inflate overloads end in bind, which checks
 * the two ids in that order. bind either throws, naming the first id missing, or builds the
 * binding.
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

public final class ItemBasicCoursesMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llMore;

  private ItemBasicCoursesMoreBinding(@NonNull FrameLayout rootView,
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
  public static ItemBasicCoursesMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicCoursesMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the item view rather than the parent.
    // Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basic_courses_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicCoursesMoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error reports the first missing view.
    int id;
    missingId: {
      // iv_pic has the same id name as in ItemBasicCoursesBinding, but each bind searches only
      // under the rootView it receives, so the two bindings never share views.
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

      // Reached only after both lookups succeed. The root is cast, not searched for, and must be a
      // FrameLayout or the cast throws.
      return new ItemBasicCoursesMoreBinding((FrameLayout) rootView, ivPic, llMore);
    }
    // id holds whichever lookup failed last: iv_pic if the image is missing, otherwise ll_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
