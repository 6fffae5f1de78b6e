/*
 * Binds the course_main_item_composite_pager_item layout: a LinearLayout root with a
 * ShapeableImageView and five TextViews, all exposed as final fields. Both inflate overloads end
 * in bind, which also accepts a view inflated elsewhere. bind resolves the six children by id in a
 * fixed order, stopping at the first one missing and throwing with its resource name. A binding is
 * therefore only constructed when every field is non-null, and callers can use its fields without
 * null checks.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class CourseMainItemCompositePagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private CourseMainItemCompositePagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull TextView tvFlag, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainItemCompositePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemCompositePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; with attachToParent true, the addView below attaches it and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.course_main_item_composite_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemCompositePagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run ivLogo, tvFlag, tvName, tvPrice, tvTag1, tvTag2; e.g. if the first four succeed
    // and tvTag1 fails, id is R.id.tvTag1 at the break and tvTag2 is skipped, so it goes
    // unreported even if it is also missing.
    missingId: {
      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new CourseMainItemCompositePagerItemBinding((LinearLayout) rootView, ivLogo, tvFlag,
          tvName, tvPrice, tvTag1, tvTag2);
    }
    // Reached only via break; converting id to its resource name makes the NullPointerException
    // message name the layout child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
