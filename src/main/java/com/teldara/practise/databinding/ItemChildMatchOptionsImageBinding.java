/*
 * Binds the item_child_match_options_image layout, whose ConstraintLayout root also serves as
 * clOptionImage, so getRoot and clOptionImage return the same object. bind looks up the mask card,
 * the rounded image and the number text, in that order. It throws, naming the first of them that
 * is missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemChildMatchOptionsImageBinding implements ViewBinding {
  /**
   * Same object as clOptionImage, typed as ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionImage;

  @NonNull
  public final CardView flOptionImageMask;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final TextView tvOptionNumber;

  /**
   * clOptionImage and rootView receive the same view from bind.
   */
  private ItemChildMatchOptionsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionImage, @NonNull CardView flOptionImageMask,
      @NonNull RoundedImageView ivOptionPic, @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.clOptionImage = clOptionImage;
    this.flOptionImageMask = flOptionImageMask;
    this.ivOptionPic = ivOptionPic;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchOptionsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchOptionsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_child_match_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchOptionsImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is done for clOptionImage because the root itself is used. This cast therefore
      // requires a ConstraintLayout root, and clOptionImage can never be reported as missing.
      ConstraintLayout clOptionImage = (ConstraintLayout) rootView;

      // From here on, id tracks the last ID searched, so a break names the absent view.
      id = R.id.fl_option_image_mask;
      CardView flOptionImageMask = ViewBindings.findChildViewById(rootView, id);
      if (flOptionImageMask == null) {
        break missingId;
      }

      id = R.id.iv_option_pic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // rootView is cast again for the root field, pointing at the same object as clOptionImage.
      return new ItemChildMatchOptionsImageBinding((ConstraintLayout) rootView, clOptionImage,
          flOptionImageMask, ivOptionPic, tvOptionNumber);
    }
    // The ID of the first missing view is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
