/*
 * Holds typed references to the views of the item_subject_write_courses layout, whose root is a
 * LinearLayout. Callers either inflate the layout, which passes the new root to bind, or call bind
 * on a view they already have. bind looks up seven child views by id and hands them to the private
 * constructor, so every field is assigned once and is non-null once an instance exists. getRoot
 * returns the same LinearLayout that was bound.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemSubjectWriteCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flWriteMore;

  @NonNull
  public final ImageView ivWriteBg;

  @NonNull
  public final ImageView ivWriteMoreBg;

  @NonNull
  public final RoundedImageView ivWriteMorePic;

  @NonNull
  public final RoundedImageView ivWritePic;

  @NonNull
  public final LinearLayout llWriteContent;

  @NonNull
  public final TextView tvWriteName;

  /**
   * Private, so bind is the only way in, and it calls this only after all seven lookups have found
   * a view.
   */
  private ItemSubjectWriteCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flWriteMore, @NonNull ImageView ivWriteBg, @NonNull ImageView ivWriteMoreBg,
      @NonNull RoundedImageView ivWriteMorePic, @NonNull RoundedImageView ivWritePic,
      @NonNull LinearLayout llWriteContent, @NonNull TextView tvWriteName) {
    this.rootView = rootView;
    this.flWriteMore = flWriteMore;
    this.ivWriteBg = ivWriteBg;
    this.ivWriteMoreBg = ivWriteMoreBg;
    this.ivWriteMorePic = ivWriteMorePic;
    this.ivWritePic = ivWritePic;
    this.llWriteContent = llWriteContent;
    this.tvWriteName = tvWriteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectWriteCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectWriteCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives that root. Attaching is done by addView instead, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_write_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectWriteCoursesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Lookups run in the order below and the first one that finds nothing breaks out, skipping the
    // rest; id still holds that view's id for the error message.
    missingId: {
      id = R.id.fl_write_more;
      CardView flWriteMore = ViewBindings.findChildViewById(rootView, id);
      if (flWriteMore == null) {
        break missingId;
      }

      id = R.id.iv_write_bg;
      ImageView ivWriteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteBg == null) {
        break missingId;
      }

      id = R.id.iv_write_more_bg;
      ImageView ivWriteMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteMoreBg == null) {
        break missingId;
      }

      id = R.id.iv_write_more_pic;
      RoundedImageView ivWriteMorePic = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteMorePic == null) {
        break missingId;
      }

      id = R.id.iv_write_pic;
      RoundedImageView ivWritePic = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePic == null) {
        break missingId;
      }

      id = R.id.ll_write_content;
      LinearLayout llWriteContent = ViewBindings.findChildViewById(rootView, id);
      if (llWriteContent == null) {
        break missingId;
      }

      id = R.id.tv_write_name;
      TextView tvWriteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException here rather than the exception below.
      return new ItemSubjectWriteCoursesBinding((LinearLayout) rootView, flWriteMore, ivWriteBg,
          ivWriteMoreBg, ivWriteMorePic, ivWritePic, llWriteContent, tvWriteName);
    }
    // For example, if iv_write_pic is absent, id still holds R.id.iv_write_pic and the message
    // ends with its full resource name in the package:id/iv_write_pic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
