/*
 * Typed holder for the du_item_file layout, whose root is a SwipeRightMenu. It exposes a
 * RelativeLayout, three TextViews (name, info and delete) and an ImageView found beneath that
 * root. inflate inflates the layout and optionally attaches it, then bind resolves the five
 * children by id in a fixed order. bind either returns a holder with all five or throws an
 * exception naming the first one absent.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.SwipeRightMenu;

public final class DuItemFileBinding implements ViewBinding {
  @NonNull
  private final SwipeRightMenu rootView;

  @NonNull
  public final RelativeLayout fileContentRl;

  @NonNull
  public final TextView fileInfoTv;

  @NonNull
  public final TextView fileMenuDeleteTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final ImageView fileTypeIv;

  private DuItemFileBinding(@NonNull SwipeRightMenu rootView,
      @NonNull RelativeLayout fileContentRl, @NonNull TextView fileInfoTv,
      @NonNull TextView fileMenuDeleteTv, @NonNull TextView fileNameTv,
      @NonNull ImageView fileTypeIv) {
    this.rootView = rootView;
    this.fileContentRl = fileContentRl;
    this.fileInfoTv = fileInfoTv;
    this.fileMenuDeleteTv = fileMenuDeleteTv;
    this.fileNameTv = fileNameTv;
    this.fileTypeIv = fileTypeIv;
  }

  @Override
  @NonNull
  public SwipeRightMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static DuItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.du_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuItemFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so after a break id identifies the missing view. For example,
    // if fileContentRl and fileInfoTv are found but fileMenuDeleteTv is not, the message names
    // fileMenuDeleteTv, and fileNameTv and fileTypeIv are never looked up.
    missingId: {
      id = R.id.fileContentRl;
      RelativeLayout fileContentRl = ViewBindings.findChildViewById(rootView, id);
      if (fileContentRl == null) {
        break missingId;
      }

      id = R.id.fileInfoTv;
      TextView fileInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoTv == null) {
        break missingId;
      }

      id = R.id.fileMenuDeleteTv;
      TextView fileMenuDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (fileMenuDeleteTv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.fileTypeIv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      // The root is cast to SwipeRightMenu, so binding any other root view type throws
      // ClassCastException.
      return new DuItemFileBinding((SwipeRightMenu) rootView, fileContentRl, fileInfoTv,
          fileMenuDeleteTv, fileNameTv, fileTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
