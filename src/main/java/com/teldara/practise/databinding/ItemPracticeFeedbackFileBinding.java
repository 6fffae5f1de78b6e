/*
 * Binds the item_practice_feedback_file layout, a FrameLayout root holding an ImageView under
 * iv_delete and a RoundedImageView from the com.makeramen library under iv_photo. inflate creates
 * the view tree and hands it to bind. bind looks up both children and either returns a complete
 * binding or throws. It shares the iv_delete id name with the file-add item binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class ItemPracticeFeedbackFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * bind expects a RoundedImageView under iv_photo; a plain ImageView with that id fails the
   * implicit cast at assignment with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemPracticeFeedbackFileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeFeedbackFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeFeedbackFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; addView below attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_practice_feedback_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeFeedbackFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_delete is searched first, so when both ids are absent the exception names iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Both children were found; the cast still requires a FrameLayout root.
      return new ItemPracticeFeedbackFileBinding((FrameLayout) rootView, ivDelete, ivPhoto);
    }
    // Turns the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
