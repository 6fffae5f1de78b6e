/*
 * Holds typed references to the include_child_stem_image layout: a FrameLayout root with a
 * RoundedImageView and a TextView. inflate passes the inflated root to bind, which requires both
 * views and either builds the instance or throws, naming the first missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class IncludeChildStemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * RoundedImageView comes from a third-party library, so the layout must declare that class, or a
   * subclass, under stemImage.
   */
  @NonNull
  public final RoundedImageView stemImage;

  @NonNull
  public final TextView tvStemNumber;

  private IncludeChildStemImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView stemImage, @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.stemImage = stemImage;
    this.tvStemNumber = tvStemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildStemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a parent,
    // when given, only supplies its layout params.
    View root = inflater.inflate(R.layout.include_child_stem_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemImageBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // If stemImage is missing, tv_stem_number is never looked up and the message names stemImage.
    missingId: {
      id = R.id.stemImage;
      RoundedImageView stemImage = ViewBindings.findChildViewById(rootView, id);
      if (stemImage == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new IncludeChildStemImageBinding((FrameLayout) rootView, stemImage, tvStemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
