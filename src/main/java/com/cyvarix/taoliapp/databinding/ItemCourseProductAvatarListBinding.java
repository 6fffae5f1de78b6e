/*
 * Wraps item_course_product_avatar_list, with three ShapeableImageView avatars, a FlowLayout and a
 * TextView under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * looks each child up by ID in declaration order and either returns a binding with every field set
 * or throws naming the first missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemCourseProductAvatarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView courseAvatar1Iv;

  @NonNull
  public final ShapeableImageView courseAvatar2Iv;

  @NonNull
  public final ShapeableImageView courseAvatar3Iv;

  /**
   * Typed as the org.apmem.tools.layouts FlowLayout; the view in the layout must be of this type,
   * or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final FlowLayout courseAvatarLl;

  @NonNull
  public final TextView courseNumberTv;

  /**
   * Private, so instances come only from bind. The three avatar parameters share a type, so a swap
   * in bind's call would compile but bind the wrong images.
   */
  private ItemCourseProductAvatarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView courseAvatar1Iv, @NonNull ShapeableImageView courseAvatar2Iv,
      @NonNull ShapeableImageView courseAvatar3Iv, @NonNull FlowLayout courseAvatarLl,
      @NonNull TextView courseNumberTv) {
    this.rootView = rootView;
    this.courseAvatar1Iv = courseAvatar1Iv;
    this.courseAvatar2Iv = courseAvatar2Iv;
    this.courseAvatar3Iv = courseAvatar3Iv;
    this.courseAvatarLl = courseAvatarLl;
    this.courseNumberTv = courseNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps the inflated root as the return value, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_course_product_avatar_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductAvatarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the first missing child; with
      // courseAvatar2Iv and courseNumberTv both absent, courseAvatar2Iv is reported.
      id = R.id.courseAvatar1Iv;
      ShapeableImageView courseAvatar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatar1Iv == null) {
        break missingId;
      }

      id = R.id.courseAvatar2Iv;
      ShapeableImageView courseAvatar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatar2Iv == null) {
        break missingId;
      }

      id = R.id.courseAvatar3Iv;
      ShapeableImageView courseAvatar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatar3Iv == null) {
        break missingId;
      }

      id = R.id.courseAvatarLl;
      FlowLayout courseAvatarLl = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatarLl == null) {
        break missingId;
      }

      id = R.id.courseNumberTv;
      TextView courseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseProductAvatarListBinding((ConstraintLayout) rootView, courseAvatar1Iv,
          courseAvatar2Iv, courseAvatar3Iv, courseAvatarLl, courseNumberTv);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
