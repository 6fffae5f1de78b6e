/*
 * Binds one item of the composite pager list, a LinearLayout holding a logo ShapeableImageView and
 * five TextViews for a flag, a name, a price and two tags, to typed public fields. The inflate
 * overloads build the tree from R.layout.layout_course_item_composite_pager_item and defer to
 * bind. bind looks up all six ids in field order and constructs the holder only when every one is
 * present. The first missing id is turned into its resource name and thrown as a
 * NullPointerException, so a layout that drops or renames a view fails at bind time rather than at
 * a later field access.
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

public final class LayoutCourseItemCompositePagerItemBinding implements ViewBinding {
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

  private LayoutCourseItemCompositePagerItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCourseItemCompositePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemCompositePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the item root and
    // the optional attach happens afterwards through addView; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_course_item_composite_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemCompositePagerItemBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // The six lookups stop at the first null; if tvTag1 and tvTag2 are both missing, the block
      // breaks at tvTag1 and tvTag2 is never searched.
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

      // The cast needs a LinearLayout root. The final fields tie this holder to one view tree, so
      // a different view needs a fresh call to bind.
      return new LayoutCourseItemCompositePagerItemBinding((LinearLayout) rootView, ivLogo, tvFlag,
          tvName, tvPrice, tvTag1, tvTag2);
    }
    // Only a break leads here, so id holds the id of the lookup that returned null, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
