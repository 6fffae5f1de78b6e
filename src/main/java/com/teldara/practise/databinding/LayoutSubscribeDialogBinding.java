/*
 * Binds the subscribe dialog layout, giving typed access to a close container, title and
 * description texts, a top divider view and a buy-now text inside a ConstraintLayout root. inflate
 * builds the view tree and hands it to bind. bind fetches all five children and returns them
 * together, or throws for the first one missing, so code holding an instance can use every field
 * without null checks.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class LayoutSubscribeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buyCourseBottomCloseFl;

  @NonNull
  public final TextView buyCourseBottomDescTv;

  @NonNull
  public final TextView buyCourseBottomTitleTv;

  @NonNull
  public final View buyCourseBottomTopLine;

  @NonNull
  public final TextView buyItNowTv;

  private LayoutSubscribeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buyCourseBottomCloseFl, @NonNull TextView buyCourseBottomDescTv,
      @NonNull TextView buyCourseBottomTitleTv, @NonNull View buyCourseBottomTopLine,
      @NonNull TextView buyItNowTv) {
    this.rootView = rootView;
    this.buyCourseBottomCloseFl = buyCourseBottomCloseFl;
    this.buyCourseBottomDescTv = buyCourseBottomDescTv;
    this.buyCourseBottomTitleTv = buyCourseBottomTitleTv;
    this.buyCourseBottomTopLine = buyCourseBottomTopLine;
    this.buyItNowTv = buyItNowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false here makes the inflater return the new root instead of the parent. When the
    // caller asked to attach, addView does it next.
    View root = inflater.inflate(R.layout.layout_subscribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeDialogBinding bind(@NonNull View rootView) {
    // Lookups run from buyCourseBottomCloseFl to buyItNowTv, and each sets id first, so the break
    // leaves id on the first absent view. If only buyItNowTv is missing, the message names it
    // after four successful lookups.
    int id;
    missingId: {
      id = R.id.buyCourseBottomCloseFl;
      FrameLayout buyCourseBottomCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseBottomCloseFl == null) {
        break missingId;
      }

      id = R.id.buyCourseBottomDescTv;
      TextView buyCourseBottomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseBottomDescTv == null) {
        break missingId;
      }

      id = R.id.buyCourseBottomTitleTv;
      TextView buyCourseBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseBottomTitleTv == null) {
        break missingId;
      }

      id = R.id.buyCourseBottomTopLine;
      View buyCourseBottomTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseBottomTopLine == null) {
        break missingId;
      }

      id = R.id.buyItNowTv;
      TextView buyItNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowTv == null) {
        break missingId;
      }

      return new LayoutSubscribeDialogBinding((ConstraintLayout) rootView, buyCourseBottomCloseFl,
          buyCourseBottomDescTv, buyCourseBottomTitleTv, buyCourseBottomTopLine, buyItNowTv);
    }
    // The message carries the full resource name from getResourceName, so the missing view can be
    // identified instead of shown as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
