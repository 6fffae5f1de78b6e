/*
 * Binds the item_oral_english_special_course layout, whose root is a FrameLayout, to three typed
 * child views: an image, a LinearLayout and a text label. inflate builds the tree and calls bind.
 * bind resolves each id in turn and either builds the holder or throws an exception that names the
 * first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemOralEnglishSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llEnglishOuter;

  @NonNull
  public final TextView tvName;

  private ItemOralEnglishSpecialCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llEnglishOuter,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llEnglishOuter = llEnglishOuter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralEnglishSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralEnglishSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_oral_english_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralEnglishSpecialCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_pic, ll_english_outer, tv_name. A null at any step breaks out of
    // the block with id still set to that step's value.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_english_outer;
      LinearLayout llEnglishOuter = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishOuter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemOralEnglishSpecialCourseBinding((FrameLayout) rootView, ivPic,
          llEnglishOuter, tvName);
    }
    // Reached only through a break. The resource name of the id that failed is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
