/*
 * Binds the layout_purchase_course_bottom layout, exposing its close container, title and
 * description texts, top divider line and buy-now text as typed fields. The two inflate methods
 * inflate the layout and hand the root to bind, which is also usable on its own with an existing
 * root. bind looks up each required child in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.cyvarix.taoliapp.databinding;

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

import com.cyvarix.taoliapp.R;

/**
 * The constructor is private, so a binding exists only after bind has found all five children
 * under a ConstraintLayout root.
 */
public final class LayoutPurchaseCourseBottomBinding implements ViewBinding {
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

  private LayoutPurchaseCourseBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutPurchaseCourseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseCourseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, because attaching is done
    // below only when asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_purchase_course_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseCourseBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the code after this block reports the exact ID
    // that broke out, checked in the order close container, description, title, top line, buy-now
    // text.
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
      // The top line is looked up as a plain View, so any view type under that ID passes the
      // check.
      View buyCourseBottomTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseBottomTopLine == null) {
        break missingId;
      }

      id = R.id.buyItNowTv;
      TextView buyItNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new LayoutPurchaseCourseBottomBinding((ConstraintLayout) rootView,
          buyCourseBottomCloseFl, buyCourseBottomDescTv, buyCourseBottomTitleTv,
          buyCourseBottomTopLine, buyItNowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
