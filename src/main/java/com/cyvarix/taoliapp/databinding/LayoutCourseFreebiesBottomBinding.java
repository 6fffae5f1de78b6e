/*
 * Binds the course freebies bottom layout, exposing a FrameLayout, a RecyclerView, a plain View
 * and two TextViews as typed fields. inflate creates the tree from layout_course_freebies_bottom
 * and passes it to bind. bind resolves the five children by id and throws if any of them is
 * missing. The ConstraintLayout root is kept private and is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutCourseFreebiesBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout freebiesBottomCloseFl;

  @NonNull
  public final RecyclerView freebiesBottomRv;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View freebiesBottomTopLine;

  @NonNull
  public final TextView freebiesBottomTotalTv;

  @NonNull
  public final TextView freebiesBottomTv;

  private LayoutCourseFreebiesBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout freebiesBottomCloseFl, @NonNull RecyclerView freebiesBottomRv,
      @NonNull View freebiesBottomTopLine, @NonNull TextView freebiesBottomTotalTv,
      @NonNull TextView freebiesBottomTv) {
    this.rootView = rootView;
    this.freebiesBottomCloseFl = freebiesBottomCloseFl;
    this.freebiesBottomRv = freebiesBottomRv;
    this.freebiesBottomTopLine = freebiesBottomTopLine;
    this.freebiesBottomTotalTv = freebiesBottomTotalTv;
    this.freebiesBottomTv = freebiesBottomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseFreebiesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseFreebiesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_freebies_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseFreebiesBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with break,
    // skipping the remaining checks. The order of the checks decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.freebiesBottomCloseFl;
      FrameLayout freebiesBottomCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (freebiesBottomCloseFl == null) {
        break missingId;
      }

      id = R.id.freebiesBottomRv;
      RecyclerView freebiesBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesBottomRv == null) {
        break missingId;
      }

      id = R.id.freebiesBottomTopLine;
      // No type narrower than View is required, so this lookup succeeds for any view carrying that
      // id.
      View freebiesBottomTopLine = ViewBindings.findChildViewById(rootView, id);
      if (freebiesBottomTopLine == null) {
        break missingId;
      }

      id = R.id.freebiesBottomTotalTv;
      TextView freebiesBottomTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesBottomTotalTv == null) {
        break missingId;
      }

      id = R.id.freebiesBottomTv;
      TextView freebiesBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (freebiesBottomTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCourseFreebiesBottomBinding((ConstraintLayout) rootView,
          freebiesBottomCloseFl, freebiesBottomRv, freebiesBottomTopLine, freebiesBottomTotalTv,
          freebiesBottomTv);
    }
    // Here id is one of the five looked-up ids, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
