/*
 * Holds the views of the item_unit_course_list_live layout, a ConstraintLayout root, including a
 * Lottie animation view and eight child views in all. inflate creates the view tree and sends its
 * root to bind; bind can also be given an existing root. bind looks up each child by id, the first
 * one missing ends the search with a NullPointerException naming it, and a full set goes to the
 * private constructor. All fields are final and non-null once built.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseListLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, bound under the id lav_living.
   */
  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final ConstraintLayout liveAreaCl;

  @NonNull
  public final FrameLayout liveAreaFl;

  @NonNull
  public final TextView liveAreaTagTv;

  /**
   * Declared as plain View, so any view class with the liveLine id is accepted.
   */
  @NonNull
  public final View liveLine;

  @NonNull
  public final AppCompatTextView liveTitleTv;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final ConstraintLayout unitLiveCl;

  private ItemUnitCourseListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLiving, @NonNull ConstraintLayout liveAreaCl,
      @NonNull FrameLayout liveAreaFl, @NonNull TextView liveAreaTagTv, @NonNull View liveLine,
      @NonNull AppCompatTextView liveTitleTv, @NonNull TextView liveTv,
      @NonNull ConstraintLayout unitLiveCl) {
    this.rootView = rootView;
    this.lavLiving = lavLiving;
    this.liveAreaCl = liveAreaCl;
    this.liveAreaFl = liveAreaFl;
    this.liveAreaTagTv = liveAreaTagTv;
    this.liveLine = liveLine;
    this.liveTitleTv = liveTitleTv;
    this.liveTv = liveTv;
    this.unitLiveCl = unitLiveCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attaching is off; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unit_course_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseListLiveBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each id is stored before its lookup, so on break it names the failed view and the lookups
    // after it never run.
    missingId: {
      id = R.id.lav_living;
      // The lookup's result is cast to LottieAnimationView on assignment, so a view of another
      // class with this id throws ClassCastException.
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.liveAreaCl;
      ConstraintLayout liveAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaCl == null) {
        break missingId;
      }

      id = R.id.liveAreaFl;
      FrameLayout liveAreaFl = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaFl == null) {
        break missingId;
      }

      id = R.id.liveAreaTagTv;
      TextView liveAreaTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveAreaTagTv == null) {
        break missingId;
      }

      id = R.id.liveLine;
      View liveLine = ViewBindings.findChildViewById(rootView, id);
      if (liveLine == null) {
        break missingId;
      }

      id = R.id.liveTitleTv;
      AppCompatTextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.unitLiveCl;
      ConstraintLayout unitLiveCl = ViewBindings.findChildViewById(rootView, id);
      if (unitLiveCl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here rather than
      // with the NullPointerException below.
      return new ItemUnitCourseListLiveBinding((ConstraintLayout) rootView, lavLiving, liveAreaCl,
          liveAreaFl, liveAreaTagTv, liveLine, liveTitleTv, liveTv, unitLiveCl);
    }
    // For example, if liveTv is the first view absent, id holds R.id.liveTv and the message ends
    // with its package:id/liveTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
