/*
 * Wraps the item_course_product_files_material layout, with a FrameLayout root, exposing a
 * LinearLayout and a RecyclerView found inside it. Both inflate overloads end in bind, which looks
 * up the two views in a fixed order and builds the holder only if both are found. If either is
 * absent it throws instead. A caller therefore never receives a partly filled binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductFilesMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFileExpand;

  @NonNull
  public final RecyclerView rvCourseProductFile;

  private ItemCourseProductFilesMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFileExpand, @NonNull RecyclerView rvCourseProductFile) {
    this.rootView = rootView;
    this.llFileExpand = llFileExpand;
    this.rvCourseProductFile = rvCourseProductFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductFilesMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductFilesMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the view is added only through the addView
    // call below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_product_files_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductFilesMaterialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, LinearLayout first. ViewBindings.findChildViewById searches
      // the root's children and their descendants, not the root itself.
      id = R.id.ll_file_expand;
      LinearLayout llFileExpand = ViewBindings.findChildViewById(rootView, id);
      if (llFileExpand == null) {
        break missingId;
      }

      // If rv_course_product_file is absent but ll_file_expand was found, id now holds
      // rv_course_product_file, and that name is the one reported.
      id = R.id.rv_course_product_file;
      RecyclerView rvCourseProductFile = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseProductFile == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCourseProductFilesMaterialBinding((FrameLayout) rootView, llFileExpand,
          rvCourseProductFile);
    }
    // Only a failed lookup reaches this line. The thrown message names the first view id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
