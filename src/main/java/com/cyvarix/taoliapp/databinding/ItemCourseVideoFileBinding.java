/*
 * Gives typed access to the item_course_video_file layout, whose ConstraintLayout root contains a
 * nested ConstraintLayout, two Space views, an end image and text views for file name and size.
 * inflate produces the view tree and hands it to bind, which fetches all six children by ID in
 * field order and throws on the first absent one, so an instance always has every field set. The
 * two Space views are bound like any other child and must be present too.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseVideoFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space fileEndBottomSpace;

  @NonNull
  public final AppCompatImageView fileEndIv;

  @NonNull
  public final AppCompatTextView fileNameTv;

  @NonNull
  public final Space fileRootBottomSpace;

  @NonNull
  public final ConstraintLayout fileRootCl;

  @NonNull
  public final AppCompatTextView fileSizeTv;

  private ItemCourseVideoFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space fileEndBottomSpace, @NonNull AppCompatImageView fileEndIv,
      @NonNull AppCompatTextView fileNameTv, @NonNull Space fileRootBottomSpace,
      @NonNull ConstraintLayout fileRootCl, @NonNull AppCompatTextView fileSizeTv) {
    this.rootView = rootView;
    this.fileEndBottomSpace = fileEndBottomSpace;
    this.fileEndIv = fileEndIv;
    this.fileNameTv = fileNameTv;
    this.fileRootBottomSpace = fileRootBottomSpace;
    this.fileRootCl = fileRootCl;
    this.fileSizeTv = fileSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching, when asked for, is done by the addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVideoFileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it names the first missing view; if
    // only fileSizeTv were absent, the sixth check would exit with id set to R.id.fileSizeTv.
    missingId: {
      id = R.id.fileEndBottomSpace;
      Space fileEndBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (fileEndBottomSpace == null) {
        break missingId;
      }

      id = R.id.fileEndIv;
      AppCompatImageView fileEndIv = ViewBindings.findChildViewById(rootView, id);
      if (fileEndIv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      AppCompatTextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.fileRootBottomSpace;
      Space fileRootBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (fileRootBottomSpace == null) {
        break missingId;
      }

      id = R.id.fileRootCl;
      ConstraintLayout fileRootCl = ViewBindings.findChildViewById(rootView, id);
      if (fileRootCl == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      AppCompatTextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      // Both the root and fileRootCl are ConstraintLayouts; the root must be one for this cast to
      // succeed.
      return new ItemCourseVideoFileBinding((ConstraintLayout) rootView, fileEndBottomSpace,
          fileEndIv, fileNameTv, fileRootBottomSpace, fileRootCl, fileSizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
