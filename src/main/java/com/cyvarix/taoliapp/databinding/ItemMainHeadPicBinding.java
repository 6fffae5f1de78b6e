/*
 * Holds the item_main_head_pic layout's only child binding, the ImageView iv_head_pic, next to its
 * FrameLayout root. inflate builds the tree and hands it to bind, which throws if the image view
 * is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemMainHeadPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeadPic;

  private ItemMainHeadPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeadPic) {
    this.rootView = rootView;
    this.ivHeadPic = ivHeadPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no container to resolve against until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_head_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeadPicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head_pic;
      // ViewBindings searches the views under the root rather than the root itself, so this id
      // must sit on a descendant.
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      // The root's type is checked only at this cast. A root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemMainHeadPicBinding((FrameLayout) rootView, ivHeadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
