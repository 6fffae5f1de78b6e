/*
 * Binds an HSK course item layout rooted in a LinearLayout, exposing a "more" CardView, two
 * RoundedImageViews, a content LinearLayout and a name TextView. Callers either inflate a fresh
 * view tree or pass an existing root to bind. Both paths resolve the five children by id in order.
 * Either every child is found and a binding is returned, or a NullPointerException names the first
 * id that is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemSubjectHskCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flHskMore;

  @NonNull
  public final RoundedImageView ivHskMorePic;

  @NonNull
  public final RoundedImageView ivHskPic;

  @NonNull
  public final LinearLayout llHskContent;

  @NonNull
  public final TextView tvHskName;

  /**
   * Reached only from bind after the five lookups succeed, so no field is ever null.
   */
  private ItemSubjectHskCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flHskMore, @NonNull RoundedImageView ivHskMorePic,
      @NonNull RoundedImageView ivHskPic, @NonNull LinearLayout llHskContent,
      @NonNull TextView tvHskName) {
    this.rootView = rootView;
    this.flHskMore = flHskMore;
    this.ivHskMorePic = ivHskMorePic;
    this.ivHskPic = ivHskPic;
    this.llHskContent = llHskContent;
    this.tvHskName = tvHskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectHskCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectHskCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so root is always the layout's own top
    // view. Adding to parent happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_subject_hsk_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectHskCoursesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves the block through the label before any later id is tried, so the
    // return below sees all five children.
    missingId: {
      id = R.id.fl_hsk_more;
      CardView flHskMore = ViewBindings.findChildViewById(rootView, id);
      if (flHskMore == null) {
        break missingId;
      }

      id = R.id.iv_hsk_more_pic;
      RoundedImageView ivHskMorePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHskMorePic == null) {
        break missingId;
      }

      id = R.id.iv_hsk_pic;
      RoundedImageView ivHskPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHskPic == null) {
        break missingId;
      }

      id = R.id.ll_hsk_content;
      LinearLayout llHskContent = ViewBindings.findChildViewById(rootView, id);
      if (llHskContent == null) {
        break missingId;
      }

      id = R.id.tv_hsk_name;
      TextView tvHskName = ViewBindings.findChildViewById(rootView, id);
      if (tvHskName == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout for this cast to succeed.
      return new ItemSubjectHskCoursesBinding((LinearLayout) rootView, flHskMore, ivHskMorePic,
          ivHskPic, llHskContent, tvHskName);
    }
    // If, say, ll_hsk_content is missing, id still equals R.id.ll_hsk_content here, and
    // tv_hsk_name was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
