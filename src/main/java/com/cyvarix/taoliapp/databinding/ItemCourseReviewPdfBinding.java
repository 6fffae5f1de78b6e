/*
 * Gives typed access to the item_course_review_pdf layout, whose ConstraintLayout root holds a
 * single image view. inflate builds the tree and hands it to bind, which looks the image up by ID
 * and either wraps root and image together or throws.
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

public final class ItemCourseReviewPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView normalPdfIv;

  private ItemCourseReviewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView normalPdfIv) {
    this.rootView = rootView;
    this.normalPdfIv = normalPdfIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseReviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_review_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseReviewPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the labelled block exits only when normalPdfIv is absent, so
      // the message always names that ID.
      id = R.id.normalPdfIv;
      ImageView normalPdfIv = ViewBindings.findChildViewById(rootView, id);
      if (normalPdfIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ItemCourseReviewPdfBinding((ConstraintLayout) rootView, normalPdfIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
