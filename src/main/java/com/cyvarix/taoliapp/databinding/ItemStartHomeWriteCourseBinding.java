/*
 * Binds the item_start_home_write_course layout: a LinearLayout root holding an ImageView, a
 * RoundedImageView from the roundedimageview library, a LinearLayout and a TextView. inflate
 * creates the tree and passes it to bind. bind looks up the four children by ID in declaration
 * order and keeps them as final public fields. If any is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemStartHomeWriteCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWriteBg;

  /**
   * Typed as RoundedImageView, so the layout's iv_write_pic element must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivWritePic;

  @NonNull
  public final LinearLayout llWriteContent;

  @NonNull
  public final TextView tvWriteName;

  private ItemStartHomeWriteCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWriteBg, @NonNull RoundedImageView ivWritePic,
      @NonNull LinearLayout llWriteContent, @NonNull TextView tvWriteName) {
    this.rootView = rootView;
    this.ivWriteBg = ivWriteBg;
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
  public static ItemStartHomeWriteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartHomeWriteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching happens through
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_start_home_write_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartHomeWriteCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this fixed order. With both iv_write_pic and tv_write_name missing, the
      // error names iv_write_pic, the first one hit.
      id = R.id.iv_write_bg;
      ImageView ivWriteBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWriteBg == null) {
        break missingId;
      }

      id = R.id.iv_write_pic;
      // A view found under this ID but of another class throws ClassCastException here, not the
      // missing-ID error.
      RoundedImageView ivWritePic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWritePic == null) {
        break missingId;
      }

      id = R.id.ll_write_content;
      LinearLayout llWriteContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWriteContent == null) {
        break missingId;
      }

      id = R.id.tv_write_name;
      TextView tvWriteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWriteName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new ItemStartHomeWriteCourseBinding((LinearLayout) rootView, ivWriteBg, ivWritePic,
          llWriteContent, tvWriteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
