/*
 * Binds the live course item, a ConstraintLayout with a plain ImageView, a ShapeableImageView and
 * four TextViews, to typed fields. inflate creates the tree from R.layout.layout_course_item_live,
 * optionally adds it to a parent, and then passes the root to bind. bind searches below the root
 * for each of the six ids in declaration order. If all are found it returns an immutable holder;
 * the first missing one aborts with a NullPointerException carrying its resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class LayoutCourseItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCount is a plain ImageView, unlike ivLogo. findChildViewById is generic, so the declared
   * type decides the cast, and a layout view of another type throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private LayoutCourseItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCount, @NonNull ShapeableImageView ivLogo, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivLogo = ivLogo;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; addView below is the only
    // attach step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemLiveBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // ivCount is searched first and tvPrice last, so with ivLogo and tvPrice both missing the
      // message names ivLogo.
      id = R.id.ivCount;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Every field is non-null at this point because each
      // lookup either succeeded or broke out of the block.
      return new LayoutCourseItemLiveBinding((ConstraintLayout) rootView, ivCount, ivLogo, tvCount,
          tvDesc, tvName, tvPrice);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
