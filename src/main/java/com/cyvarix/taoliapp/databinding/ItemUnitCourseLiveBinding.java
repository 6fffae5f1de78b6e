/*
 * Binds the item_unit_course_live layout: a title, a live text, a tag text, a FrameLayout and an
 * inner ConstraintLayout area, a Lottie animation view and a bottom view. Inflation always runs
 * through bind. bind resolves the eight children by id in a fixed order and throws on the first
 * one not found, naming its resource. The root ConstraintLayout is stored as rootView and again as
 * chileLayoutRootLl, so both point to the same view. Callers reach everything through the public
 * final fields and getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemUnitCourseLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget under this id without changing the
   * binding.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * LottieAnimationView comes from the Lottie library and plays Lottie animations; the binding
   * only holds the reference and never starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final ConstraintLayout liveAreaCl;

  @NonNull
  public final FrameLayout liveAreaFl;

  @NonNull
  public final TextView liveAreaTagTv;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final TextView titleTv;

  private ItemUnitCourseLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout chileLayoutRootLl,
      @NonNull ConstraintLayout cl, @NonNull LottieAnimationView lavLiving,
      @NonNull ConstraintLayout liveAreaCl, @NonNull FrameLayout liveAreaFl,
      @NonNull TextView liveAreaTagTv, @NonNull TextView liveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.cl = cl;
    this.lavLiving = lavLiving;
    this.liveAreaCl = liveAreaCl;
    this.liveAreaFl = liveAreaFl;
    this.liveAreaTagTv = liveAreaTagTv;
    this.liveTv = liveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent without attaching, so layout params match the container; attachment,
    // when requested, happens in the next step. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_unit_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, id
    // names exactly the view that was missing. The first missing id in this order is the one
    // reported.
    missingId: {
      // findChildViewById searches the children below rootView, not only its direct children.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.lav_living;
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

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as chileLayoutRootLl; the casts require the layout's
      // root to be a ConstraintLayout.
      return new ItemUnitCourseLiveBinding((ConstraintLayout) rootView, bottomView,
          (ConstraintLayout) rootView, cl, lavLiving, liveAreaCl, liveAreaFl, liveAreaTagTv, liveTv,
          titleTv);
    }
    // Only runs after a break; the id left from the failed lookup is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
