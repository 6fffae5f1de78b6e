/*
 * Gives typed access to the views of the item_recommended_courses_banner layout. inflate creates
 * the tree and calls bind, which looks up eleven required child views by id and passes them, with
 * the root, to the private constructor. One field, rootCl, is not looked up at all: it is the root
 * view itself, so rootCl and getRoot() return the same object. Binding stops at the first missing
 * id with a NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemRecommendedCoursesBannerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the same object is also stored in
   * rootCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animProgressBar;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout bodyCl;

  @NonNull
  public final RoundedImageView bookIv;

  @NonNull
  public final LinearProgressIndicator bottomProgressBar;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final FrameLayout enterFl;

  @NonNull
  public final AppCompatImageView enterIv;

  @NonNull
  public final AppCompatTextView progressBarDescTv;

  @NonNull
  public final ConstraintLayout progressCl;

  /**
   * Not a child view: bind fills it with the root cast to ConstraintLayout, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind, which has confirmed that each argument is non-null
   * before calling it.
   */
  private ItemRecommendedCoursesBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animProgressBar, @NonNull View bgView,
      @NonNull ConstraintLayout bodyCl, @NonNull RoundedImageView bookIv,
      @NonNull LinearProgressIndicator bottomProgressBar, @NonNull AppCompatTextView descTv,
      @NonNull FrameLayout enterFl, @NonNull AppCompatImageView enterIv,
      @NonNull AppCompatTextView progressBarDescTv, @NonNull ConstraintLayout progressCl,
      @NonNull ConstraintLayout rootCl, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.animProgressBar = animProgressBar;
    this.bgView = bgView;
    this.bodyCl = bodyCl;
    this.bookIv = bookIv;
    this.bottomProgressBar = bottomProgressBar;
    this.descTv = descTv;
    this.enterFl = enterFl;
    this.enterIv = enterIv;
    this.progressBarDescTv = progressBarDescTv;
    this.progressCl = progressCl;
    this.rootCl = rootCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedCoursesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedCoursesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build the root's layout params
    // without adding it; addView below does the attaching. A true flag with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_recommended_courses_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedCoursesBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.animProgressBar;
      AppCompatImageView animProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (animProgressBar == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bodyCl;
      ConstraintLayout bodyCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyCl == null) {
        break missingId;
      }

      id = R.id.bookIv;
      RoundedImageView bookIv = ViewBindings.findChildViewById(rootView, id);
      if (bookIv == null) {
        break missingId;
      }

      id = R.id.bottomProgressBar;
      LinearProgressIndicator bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.descTv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.enterFl;
      FrameLayout enterFl = ViewBindings.findChildViewById(rootView, id);
      if (enterFl == null) {
        break missingId;
      }

      id = R.id.enterIv;
      AppCompatImageView enterIv = ViewBindings.findChildViewById(rootView, id);
      if (enterIv == null) {
        break missingId;
      }

      id = R.id.progressBarDescTv;
      AppCompatTextView progressBarDescTv = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDescTv == null) {
        break missingId;
      }

      id = R.id.progressCl;
      ConstraintLayout progressCl = ViewBindings.findChildViewById(rootView, id);
      if (progressCl == null) {
        break missingId;
      }

      // The root stands in for rootCl rather than a lookup, so there is no id check here; if the
      // root is not a ConstraintLayout, this cast throws ClassCastException before titleTv is
      // searched.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both rootView and rootCl get the same object here, and this is reached only after all
      // eleven lookups succeed.
      return new ItemRecommendedCoursesBannerBinding((ConstraintLayout) rootView, animProgressBar,
          bgView, bodyCl, bookIv, bottomProgressBar, descTv, enterFl, enterIv, progressBarDescTv,
          progressCl, rootCl, titleTv);
    }
    // Example: if animProgressBar through enterIv are found but progressBarDescTv is not, id stays
    // R.id.progressBarDescTv, and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
