/*
 * Holds typed references to the views of course_main_item_micro: a cover image, a tag container
 * with two tag texts, and five more text views. inflate builds the tree from the layout and passes
 * the root to bind. bind looks up all nine children in a fixed order and stops at the first one
 * missing, so a returned instance always has every field filled. Nothing in the class changes
 * after construction.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class CourseMainItemMicroBinding implements ViewBinding {
  /**
   * Private so that getRoot is the single access point, typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView microCover;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvBuyStatus;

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

  @NonNull
  public final TextView vipBenefit;

  private CourseMainItemMicroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView microCover, @NonNull LinearLayout tagContainer,
      @NonNull TextView tvBuyStatus, @NonNull TextView tvFlag, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView vipBenefit) {
    this.rootView = rootView;
    this.microCover = microCover;
    this.tagContainer = tagContainer;
    this.tvBuyStatus = tvBuyStatus;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.vipBenefit = vipBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainItemMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate; the root only takes layout params from
    // parent, and joins it through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_main_item_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemMicroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; because id is
    // assigned before each findChildViewById call, it always holds the ID whose lookup failed, not
    // the next one.
    missingId: {
      id = R.id.microCover;
      ShapeableImageView microCover = ViewBindings.findChildViewById(rootView, id);
      if (microCover == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      // The generic result is cast to LinearLayout at this assignment, so a view with this ID but
      // another class throws ClassCastException instead of taking the missing-view path.
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tvBuyStatus;
      TextView tvBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatus == null) {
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
      // tvTag1 and tvTag2 are required separately from tagContainer; a layout that keeps the
      // container but drops one tag still fails here.
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.vipBenefit;
      TextView vipBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefit == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast still requires the layout's top element to be a
      // ConstraintLayout.
      return new CourseMainItemMicroBinding((ConstraintLayout) rootView, microCover, tagContainer,
          tvBuyStatus, tvFlag, tvName, tvPrice, tvTag1, tvTag2, vipBenefit);
    }
    // Only a break reaches this; the ID left in id is resolved to its resource name and put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
