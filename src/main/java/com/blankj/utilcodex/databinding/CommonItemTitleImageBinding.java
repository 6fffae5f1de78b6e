/*
 * Binds the common_item_title_image layout, a LinearLayout holding an ImageView and a title
 * TextView. Both inflate variants funnel into bind, which looks up the image and then the title by
 * ID. If either is not found, bind throws a NullPointerException naming the first one missing.
 */
package com.blankj.utilcodex.databinding;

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

import com.blankj.utilcodex.R;

public final class CommonItemTitleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonItemIv;

  @NonNull
  public final TextView commonItemTitleTv;

  private CommonItemTitleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonItemIv, @NonNull TextView commonItemTitleTv) {
    this.rootView = rootView;
    this.commonItemIv = commonItemIv;
    this.commonItemTitleTv = commonItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.common_item_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTitleImageBinding bind(@NonNull View rootView) {
    int id;
    // The successful path returns from inside this block, so reaching the code after it means a
    // lookup returned null.
    missingId: {
      id = R.id.commonItemIv;
      ImageView commonItemIv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemIv == null) {
        break missingId;
      }

      id = R.id.commonItemTitleTv;
      TextView commonItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitleTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new CommonItemTitleImageBinding((LinearLayout) rootView, commonItemIv, commonItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
