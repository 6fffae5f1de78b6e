/*
 * Binds a basic-course item layout whose root is a LinearLayout, giving typed access to a "more"
 * CardView, two RoundedImageViews, a content LinearLayout, and name and description TextViews.
 * Inflating goes through the three-argument inflate into bind. bind resolves each child by id in a
 * fixed order, then either constructs the binding or throws a NullPointerException that names the
 * first missing id. The public fields are final and are set once, so they keep pointing at the
 * views of the one inflated tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemSubjectBasicCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flBasicMore;

  @NonNull
  public final RoundedImageView ivBasicMorePic;

  @NonNull
  public final RoundedImageView ivBasicPic;

  @NonNull
  public final LinearLayout llBasicContent;

  @NonNull
  public final TextView tvBasicDesc;

  @NonNull
  public final TextView tvBasicName;

  /**
   * Only reachable from bind, once all six lookups have succeeded, so each argument is non-null.
   */
  private ItemSubjectBasicCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flBasicMore, @NonNull RoundedImageView ivBasicMorePic,
      @NonNull RoundedImageView ivBasicPic, @NonNull LinearLayout llBasicContent,
      @NonNull TextView tvBasicDesc, @NonNull TextView tvBasicName) {
    this.rootView = rootView;
    this.flBasicMore = flBasicMore;
    this.ivBasicMorePic = ivBasicMorePic;
    this.ivBasicPic = ivBasicPic;
    this.llBasicContent = llBasicContent;
    this.tvBasicDesc = tvBasicDesc;
    this.tvBasicName = tvBasicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBasicCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the result is detached and its root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBasicCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. When
    // attaching is requested, it happens afterwards via addView, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_subject_basic_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBasicCoursesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if fl_basic_more
    // is found but iv_basic_more_pic is not, the four later ids are never searched.
    missingId: {
      id = R.id.fl_basic_more;
      CardView flBasicMore = ViewBindings.findChildViewById(rootView, id);
      if (flBasicMore == null) {
        break missingId;
      }

      id = R.id.iv_basic_more_pic;
      RoundedImageView ivBasicMorePic = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicMorePic == null) {
        break missingId;
      }

      id = R.id.iv_basic_pic;
      RoundedImageView ivBasicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicPic == null) {
        break missingId;
      }

      id = R.id.ll_basic_content;
      LinearLayout llBasicContent = ViewBindings.findChildViewById(rootView, id);
      if (llBasicContent == null) {
        break missingId;
      }

      id = R.id.tv_basic_desc;
      TextView tvBasicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDesc == null) {
        break missingId;
      }

      id = R.id.tv_basic_name;
      TextView tvBasicName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must be that type or this
      // fails with ClassCastException.
      return new ItemSubjectBasicCoursesBinding((LinearLayout) rootView, flBasicMore, ivBasicMorePic,
          ivBasicPic, llBasicContent, tvBasicDesc, tvBasicName);
    }
    // getResourceName yields a "package:type/entry" string, so the message reads like
    // "…:id/tv_basic_desc" when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
