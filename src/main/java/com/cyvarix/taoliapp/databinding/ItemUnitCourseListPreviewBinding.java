/*
 * Wraps the item_unit_course_list_preview layout, a ConstraintLayout root with four child views: a
 * line, an image, a title and a nested ConstraintLayout. inflate builds the views and hands the
 * root to bind, which finds each child by id in turn and either returns a binding holding all four
 * with the root or throws for the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseListPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the previewLine id.
   */
  @NonNull
  public final View previewLine;

  @NonNull
  public final AppCompatImageView previewRightIv;

  @NonNull
  public final AppCompatTextView previewTitleTv;

  @NonNull
  public final ConstraintLayout unitPreviewCl;

  private ItemUnitCourseListPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View previewLine, @NonNull AppCompatImageView previewRightIv,
      @NonNull AppCompatTextView previewTitleTv, @NonNull ConstraintLayout unitPreviewCl) {
    this.rootView = rootView;
    this.previewLine = previewLine;
    this.previewRightIv = previewRightIv;
    this.previewTitleTv = previewTitleTv;
    this.unitPreviewCl = unitPreviewCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, not the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_unit_course_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // On the first lookup that finds nothing the block is left early, with id still set to that
    // view's id.
    missingId: {
      id = R.id.previewLine;
      View previewLine = ViewBindings.findChildViewById(rootView, id);
      if (previewLine == null) {
        break missingId;
      }

      id = R.id.previewRightIv;
      AppCompatImageView previewRightIv = ViewBindings.findChildViewById(rootView, id);
      if (previewRightIv == null) {
        break missingId;
      }

      id = R.id.previewTitleTv;
      AppCompatTextView previewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTitleTv == null) {
        break missingId;
      }

      id = R.id.unitPreviewCl;
      ConstraintLayout unitPreviewCl = ViewBindings.findChildViewById(rootView, id);
      if (unitPreviewCl == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a root of any other
      // class.
      return new ItemUnitCourseListPreviewBinding((ConstraintLayout) rootView, previewLine,
          previewRightIv, previewTitleTv, unitPreviewCl);
    }
    // For example, if previewRightIv is not found, id holds R.id.previewRightIv and the message
    // ends with its resource name in the package:id/previewRightIv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
