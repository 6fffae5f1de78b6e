/*
 * Gives typed access to the avatar ImageView and the descTv TextView inside the
 * common_activity_drawer_nav_header layout, rooted at a RelativeLayout. Inflation goes through
 * bind, which checks that both children exist before building the immutable holder. Otherwise it
 * throws NullPointerException carrying the resource name of whichever is missing first.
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

@SuppressWarnings("ALL")
public final class CommonActivityDrawerNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseDrawerNavHeaderAvatarIv;

  @NonNull
  public final TextView descTv;

  private CommonActivityDrawerNavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseDrawerNavHeaderAvatarIv, @NonNull TextView descTv) {
    this.rootView = rootView;
    this.baseDrawerNavHeaderAvatarIv = baseDrawerNavHeaderAvatarIv;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityDrawerNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDrawerNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it here rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.common_activity_drawer_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDrawerNavHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The avatar is checked before descTv; the first null ends the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.baseDrawerNavHeaderAvatarIv;
      ImageView baseDrawerNavHeaderAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (baseDrawerNavHeaderAvatarIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Unlike the other fields, the root is not looked up but cast directly, so the layout's root
      // must be a RelativeLayout.
      return new CommonActivityDrawerNavHeaderBinding((RelativeLayout) rootView,
          baseDrawerNavHeaderAvatarIv, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
