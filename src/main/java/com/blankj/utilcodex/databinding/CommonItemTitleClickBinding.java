/*
 * Gives typed access to the common_item_title_click layout: a RelativeLayout root holding a title
 * text, a content EmptyGoneTextView and an image. inflate builds the view tree, optionally adds it
 * to a parent, and hands it to bind. bind finds each child by ID in a fixed order and stops at the
 * first one that is absent. Fields are final and set once in the private constructor, so a binding
 * always refers to the one tree it was built from.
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

import com.blankj.base.view.EmptyGoneTextView;
import com.blankj.utilcodex.R;

public final class CommonItemTitleClickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyGoneTextView commonItemContentTv;

  @NonNull
  public final ImageView commonItemGoIv;

  @NonNull
  public final TextView commonItemTitleTv;

  private CommonItemTitleClickBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyGoneTextView commonItemContentTv, @NonNull ImageView commonItemGoIv,
      @NonNull TextView commonItemTitleTv) {
    this.rootView = rootView;
    this.commonItemContentTv = commonItemContentTv;
    this.commonItemGoIv = commonItemGoIv;
    this.commonItemTitleTv = commonItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTitleClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTitleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below does the attaching. attachToParent
    // true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.common_item_title_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTitleClickBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID. For
    // example, if commonItemGoIv is absent, id is R.id.commonItemGoIv when the message is built,
    // and commonItemTitleTv is never searched.
    missingId: {
      id = R.id.commonItemContentTv;
      EmptyGoneTextView commonItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemContentTv == null) {
        break missingId;
      }

      id = R.id.commonItemGoIv;
      ImageView commonItemGoIv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemGoIv == null) {
        break missingId;
      }

      id = R.id.commonItemTitleTv;
      TextView commonItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding another view type
      // throws ClassCastException.
      return new CommonItemTitleClickBinding((RelativeLayout) rootView, commonItemContentTv, commonItemGoIv, commonItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
