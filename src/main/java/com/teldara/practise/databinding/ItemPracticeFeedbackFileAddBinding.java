/*
 * Binds the item_practice_feedback_file_add layout, a FrameLayout root with two ImageViews,
 * ivAddFile and ivDelete. Both inflate methods delegate to bind. bind looks up the two ids in
 * order and throws a NullPointerException naming the first one that is absent.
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

import com.teldara.practise.R;

public final class ItemPracticeFeedbackFileAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddFile;

  @NonNull
  public final ImageView ivDelete;

  private ItemPracticeFeedbackFileAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddFile, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAddFile = ivAddFile;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeFeedbackFileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeFeedbackFileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_feedback_file_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeFeedbackFileAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_add_file is missing, the break leaves id at R.id.iv_add_file and iv_delete is never
    // checked.
    missingId: {
      id = R.id.iv_add_file;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; the cast throws otherwise.
      return new ItemPracticeFeedbackFileAddBinding((FrameLayout) rootView, ivAddFile, ivDelete);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
