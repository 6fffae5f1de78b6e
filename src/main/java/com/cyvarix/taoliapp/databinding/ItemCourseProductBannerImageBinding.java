/*
 * Binds item_course_product_banner_image, whose one required child is the courseProductBannerIv
 * ImageView under a ConstraintLayout root. inflate builds the tree and bind either wraps it or
 * throws naming that ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind, and never null in a constructed binding.
   */
  @NonNull
  public final ImageView courseProductBannerIv;

  private ItemCourseProductBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseProductBannerIv) {
    this.rootView = rootView;
    this.courseProductBannerIv = courseProductBannerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed; attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_course_product_banner_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductBannerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the lookup fails, id still holds this ID when the block is left.
      id = R.id.courseProductBannerIv;
      ImageView courseProductBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (courseProductBannerIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseProductBannerImageBinding((ConstraintLayout) rootView,
          courseProductBannerIv);
    }
    // Names the missing view in the message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
