/*
 * Wraps one inflated item layout and exposes its nine views as final fields, so callers reach them
 * without repeated id lookups. Control runs from either inflate overload to bind. bind checks each
 * required child in turn and builds the instance only when every one is found; otherwise it
 * throws, naming the first missing id. The root serves both as getRoot() and as pathAreaRootCv, so
 * the two refer to one view object.
 */
package com.teldara.practise.databinding;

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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemPathAreaContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar bottomPb;

  @NonNull
  public final FrameLayout bottomRightFl;

  @NonNull
  public final ConstraintLayout pathAreaRootCv;

  @NonNull
  public final Space pathAreaSpace;

  @NonNull
  public final AppCompatTextView successDescTv;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView valueTv;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded, and no field is
   * ever null.
   */
  private PracticeItemPathAreaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar bottomPb, @NonNull FrameLayout bottomRightFl,
      @NonNull ConstraintLayout pathAreaRootCv, @NonNull Space pathAreaSpace,
      @NonNull AppCompatTextView successDescTv, @NonNull AppCompatImageView titleBackIv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.bottomPb = bottomPb;
    this.bottomRightFl = bottomRightFl;
    this.pathAreaRootCv = pathAreaRootCv;
    this.pathAreaSpace = pathAreaSpace;
    this.successDescTv = successDescTv;
    this.titleBackIv = titleBackIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemPathAreaContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemPathAreaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_path_area_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemPathAreaContentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path below, so reaching the return
    // means every required view was found. Lookups run in field order, so the error names the
    // first absent id.
    missingId: {
      id = R.id.bottomPb;
      ContentLoadingProgressBar bottomPb = ViewBindings.findChildViewById(rootView, id);
      if (bottomPb == null) {
        break missingId;
      }

      id = R.id.bottomRightFl;
      FrameLayout bottomRightFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightFl == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the later lookups run.
      ConstraintLayout pathAreaRootCv = (ConstraintLayout) rootView;

      id = R.id.pathAreaSpace;
      Space pathAreaSpace = ViewBindings.findChildViewById(rootView, id);
      if (pathAreaSpace == null) {
        break missingId;
      }

      id = R.id.successDescTv;
      AppCompatTextView successDescTv = ViewBindings.findChildViewById(rootView, id);
      if (successDescTv == null) {
        break missingId;
      }

      id = R.id.titleBackIv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new PracticeItemPathAreaContentBinding((ConstraintLayout) rootView, bottomPb,
          bottomRightFl, pathAreaRootCv, pathAreaSpace, successDescTv, titleBackIv, titleTv,
          valueTv);
    }
    // getResourceName yields the full package:type/entry form, so a missing bottomPb gives a
    // message ending in id/bottomPb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
