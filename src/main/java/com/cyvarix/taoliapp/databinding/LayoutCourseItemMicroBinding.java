/*
 * Binds the micro course item, a ConstraintLayout with a logo ShapeableImageView and seven
 * TextViews for buy status, flag, name, price, two tags and a VIP benefit, to typed fields. The
 * inflate overloads create the tree from R.layout.layout_course_item_micro and hand the root to
 * bind. bind looks up the eight ids one after another below that root. Only a full set yields a
 * binding; the first gap throws a NullPointerException whose message is that id's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class LayoutCourseItemMicroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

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

  /**
   * vipBenefit has no tv prefix but is still bound as a TextView, so the view with this id in the
   * layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView vipBenefit;

  private LayoutCourseItemMicroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull TextView tvBuyStatus, @NonNull TextView tvFlag,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView vipBenefit) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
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
  public static LayoutCourseItemMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's LayoutParams while the
    // returned view stays the item root; attaching is a separate addView that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_course_item_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemMicroBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // The checks follow field order, so with tvBuyStatus and vipBenefit both missing the block
      // breaks at tvBuyStatus and reports it.
      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // The cast requires a ConstraintLayout root, otherwise ClassCastException. All eight
      // references are non-null here and final afterwards.
      return new LayoutCourseItemMicroBinding((ConstraintLayout) rootView, ivLogo, tvBuyStatus,
          tvFlag, tvName, tvPrice, tvTag1, tvTag2, vipBenefit);
    }
    // Reached only through a break, so id identifies the first lookup that returned null;
    // getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
