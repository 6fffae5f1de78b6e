/*
 * Holds the image-option views of the item_child_match_display_answers_options_image layout: a
 * RoundedImageView and the LinearLayout around it, under a FrameLayout root. Both inflate
 * overloads end in bind. bind requires both IDs to be present below the root and builds the
 * binding only when they are.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemChildMatchDisplayAnswersOptionsImageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivChildOptionPic;

  @NonNull
  public final LinearLayout llChildOptionImage;

  /**
   * Private, so a binding can only come from bind, after both lookups succeed.
   */
  private ItemChildMatchDisplayAnswersOptionsImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivChildOptionPic, @NonNull LinearLayout llChildOptionImage) {
    this.rootView = rootView;
    this.ivChildOptionPic = ivChildOptionPic;
    this.llChildOptionImage = llChildOptionImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, since the inflater is never
    // allowed to attach on its own.
    View root = inflater.inflate(R.layout.item_child_match_display_answers_options_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchDisplayAnswersOptionsImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image view is looked up before its container. If both are missing, the error names
    // iv_child_option_pic.
    missingId: {
      id = R.id.iv_child_option_pic;
      RoundedImageView ivChildOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivChildOptionPic == null) {
        break missingId;
      }

      id = R.id.ll_child_option_image;
      LinearLayout llChildOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (llChildOptionImage == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw.
      return new ItemChildMatchDisplayAnswersOptionsImageBinding((FrameLayout) rootView,
          ivChildOptionPic, llChildOptionImage);
    }
    // The ID left in id by the failed check is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
