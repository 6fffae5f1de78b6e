/*
 * Binds an oral-English special-course item rooted in a FrameLayout, giving typed access to a
 * RoundedImageView, an outer LinearLayout, and name and description TextViews. Both inflate
 * overloads delegate to bind. bind resolves the four children by id in a fixed order and returns
 * the binding only when every one is found. Otherwise it throws a NullPointerException that names
 * the first missing id, so callers can rely on all fields being non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemSubjectOralEnglishSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llEnglishOuter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Invoked only by bind after all four lookups succeed.
   */
  private ItemSubjectOralEnglishSpecialCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llEnglishOuter,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llEnglishOuter = llEnglishOuter;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectOralEnglishSpecialCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectOralEnglishSpecialCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent. A caller
    // asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_oral_english_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectOralEnglishSpecialCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for which id is reported: with iv_pic present and tv_desc missing, the
    // message names tv_desc and tv_name is skipped.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_english_outer;
      LinearLayout llEnglishOuter = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishOuter == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout top element, and the call fails with ClassCastException
      // otherwise.
      return new ItemSubjectOralEnglishSpecialCourseBinding((FrameLayout) rootView, ivPic,
          llEnglishOuter, tvDesc, tvName);
    }
    // Runs only after a break. getResourceName returns the "package:type/entry" form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
