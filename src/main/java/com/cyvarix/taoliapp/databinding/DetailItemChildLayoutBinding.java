/*
 * Binds the detail_item_child_layout resource to typed, public references for its twelve required
 * child views plus the ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * every child by id and either builds an instance or throws, so a constructed binding never holds
 * a null view. Callers use inflate when they need a new view tree or bind when the tree already
 * exists, then read the final fields and place getRoot into its container.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class DetailItemChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childNumberTv;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final ImageView downLineIv;

  @NonNull
  public final LottieAnimationView finishAnimalView;

  @NonNull
  public final LottieAnimationView learingAnimalView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView studyReportTv;

  @NonNull
  public final ImageView studyStatusIv;

  @NonNull
  public final ImageView upLineIv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DetailItemChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childNumberTv, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView dotIv,
      @NonNull ImageView downLineIv, @NonNull LottieAnimationView finishAnimalView,
      @NonNull LottieAnimationView learingAnimalView, @NonNull TextView nameTv,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView studyReportTv,
      @NonNull ImageView studyStatusIv, @NonNull ImageView upLineIv) {
    this.rootView = rootView;
    this.childNumberTv = childNumberTv;
    this.cl1 = cl1;
    this.constraintLayout = constraintLayout;
    this.dotIv = dotIv;
    this.downLineIv = downLineIv;
    this.finishAnimalView = finishAnimalView;
    this.learingAnimalView = learingAnimalView;
    this.nameTv = nameTv;
    this.shadowLayout = shadowLayout;
    this.studyReportTv = studyReportTv;
    this.studyStatusIv = studyStatusIv;
    this.upLineIv = upLineIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build matching layout params, but never attaches here,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.detail_item_child_layout, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemChildLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // Lookups run in alphabetical id order, which decides the id reported: if both dot_iv and
    // name_tv are absent, the block breaks at dot_iv and the message names only that one.
    missingId: {
      id = R.id.child_number_tv;
      // findChildViewById searches the root's descendants, not the root itself; a view with the
      // right id but the wrong class fails with ClassCastException at this assignment instead of
      // being reported as missing.
      TextView childNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (childNumberTv == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.down_line_iv;
      ImageView downLineIv = ViewBindings.findChildViewById(rootView, id);
      if (downLineIv == null) {
        break missingId;
      }

      id = R.id.finish_animal_view;
      LottieAnimationView finishAnimalView = ViewBindings.findChildViewById(rootView, id);
      if (finishAnimalView == null) {
        break missingId;
      }

      id = R.id.learing_animal_view;
      LottieAnimationView learingAnimalView = ViewBindings.findChildViewById(rootView, id);
      if (learingAnimalView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.study_report_tv;
      TextView studyReportTv = ViewBindings.findChildViewById(rootView, id);
      if (studyReportTv == null) {
        break missingId;
      }

      id = R.id.study_status_iv;
      ImageView studyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (studyStatusIv == null) {
        break missingId;
      }

      id = R.id.up_line_iv;
      ImageView upLineIv = ViewBindings.findChildViewById(rootView, id);
      if (upLineIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new DetailItemChildLayoutBinding((ConstraintLayout) rootView, childNumberTv, cl1,
          constraintLayout, dotIv, downLineIv, finishAnimalView, learingAnimalView, nameTv,
          shadowLayout, studyReportTv, studyStatusIv, upLineIv);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
