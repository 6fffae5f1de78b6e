/*
 * Binds the item_new_studying_course2 row layout to typed fields for its child views. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and stops at
 * the first one it cannot find; otherwise it passes every view to the private constructor. The
 * result only holds references, so the same holder can be kept with a recycled row. getRoot and
 * rootCl both return the top ConstraintLayout. Callers either inflate a fresh row or call bind on
 * a view already inflated from this layout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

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

public final class ItemNewStudyingCourse2Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given view to this type, so the layout's root must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyCl;

  @NonNull
  public final RoundedImageView bookIv;

  @NonNull
  public final LinearProgressIndicator bottomProgressBar;

  @NonNull
  public final Space bottomSpace;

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
   * Never looked up by id: bind stores the root view itself here, so rootCl is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemNewStudyingCourse2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyCl, @NonNull RoundedImageView bookIv,
      @NonNull LinearProgressIndicator bottomProgressBar, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView descTv, @NonNull FrameLayout enterFl,
      @NonNull AppCompatImageView enterIv, @NonNull AppCompatTextView progressBarDescTv,
      @NonNull ConstraintLayout progressCl, @NonNull ConstraintLayout rootCl,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bodyCl = bodyCl;
    this.bookIv = bookIv;
    this.bottomProgressBar = bottomProgressBar;
    this.bottomSpace = bottomSpace;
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
  public static ItemNewStudyingCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStudyingCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the next step, so the view is added at most once. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_new_studying_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStudyingCourse2Binding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the view that was absent.
    int id;
    // Each break skips the return and falls through to the throw below. Checks run in field order
    // and stop at the first miss. For example, if bodyCl is present and bookIv is absent, id ends
    // as R.id.bookIv and the error names bookIv.
    missingId: {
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

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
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

      // No lookup or null check is needed here because the root is already in hand. If the root is
      // another type, this cast throws ClassCastException rather than the missing-view error.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemNewStudyingCourse2Binding((ConstraintLayout) rootView, bodyCl, bookIv,
          bottomProgressBar, bottomSpace, descTv, enterFl, enterIv, progressBarDescTv, progressCl,
          rootCl, titleTv);
    }
    // getResourceName returns the full "package:type/entry" form, so the message reads like
    // "Missing required view with ID: com.cyvarix.taoliapp:id/bookIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
