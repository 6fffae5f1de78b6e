/*
 * Binds the vip_feedback_dialog layout, whose root is a FrameLayout, to typed fields for its two
 * required views. inflate builds the tree and hands its root to bind, which returns a binding only
 * when both ids are found. Otherwise it throws, naming the one that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class VipFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView qrCode;

  private VipFeedbackDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ShapeableImageView qrCode) {
    this.rootView = rootView;
    this.close = close;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.vip_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order, close first and then qrCode. If close is missing, id stays
    // R.id.close and qrCode is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout's root to be a
      // FrameLayout.
      return new VipFeedbackDialogBinding((FrameLayout) rootView, close, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
