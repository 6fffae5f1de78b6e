/*
 * Binds the item_hearing_real_question layout, a ConstraintLayout root, to seven typed child
 * views: a progress bar, a Space, a FrameLayout and four text views. inflate builds the tree and
 * passes it to bind. bind resolves the children one by one in field order. Each lookup must
 * succeed before the next is tried, and the binding is built only after all seven succeed. The
 * first missing id aborts the chain and becomes the error message.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemHearingRealQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar itemRealQuestionChildPb;

  @NonNull
  public final Space itemRealQuestionChildPbSpace;

  @NonNull
  public final AppCompatTextView lastStudyTv;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final AppCompatTextView titleTv3;

  @NonNull
  public final AppCompatTextView valueTv2;

  private ItemHearingRealQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar itemRealQuestionChildPb,
      @NonNull Space itemRealQuestionChildPbSpace, @NonNull AppCompatTextView lastStudyTv,
      @NonNull AppCompatTextView subtitleTv, @NonNull FrameLayout titleFl,
      @NonNull AppCompatTextView titleTv3, @NonNull AppCompatTextView valueTv2) {
    this.rootView = rootView;
    this.itemRealQuestionChildPb = itemRealQuestionChildPb;
    this.itemRealQuestionChildPbSpace = itemRealQuestionChildPbSpace;
    this.lastStudyTv = lastStudyTv;
    this.subtitleTv = subtitleTv;
    this.titleFl = titleFl;
    this.titleTv3 = titleTv3;
    this.valueTv2 = valueTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the layout
    // root is returned unattached. The add below attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hearing_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearingRealQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order progress bar, Space, lastStudyTv, subtitleTv, titleFl, titleTv3,
    // valueTv2. If subtitleTv is missing, id equals R.id.subtitleTv on exit, and the last three
    // are never searched.
    missingId: {
      id = R.id.itemRealQuestionChildPb;
      // findChildViewById is generic, so the result type comes from this variable. A view with
      // this id but of an unrelated class fails with ClassCastException here rather than taking
      // the missing-view path.
      ContentLoadingProgressBar itemRealQuestionChildPb = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildPb == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildPbSpace;
      Space itemRealQuestionChildPbSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildPbSpace == null) {
        break missingId;
      }

      id = R.id.lastStudyTv;
      AppCompatTextView lastStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (lastStudyTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleFl;
      // titleFl must be a FrameLayout; another view class with this id fails at this assignment.
      FrameLayout titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.titleTv3;
      AppCompatTextView titleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv3 == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      AppCompatTextView valueTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv2 == null) {
        break missingId;
      }

      // Runs only once all seven lookups returned non-null. The root must be a ConstraintLayout
      // for the cast.
      return new ItemHearingRealQuestionBinding((ConstraintLayout) rootView, itemRealQuestionChildPb,
          itemRealQuestionChildPbSpace, lastStudyTv, subtitleTv, titleFl, titleTv3, valueTv2);
    }
    // The message names the first missing id in package:type/entry form, for example ending in
    // id/subtitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
