/*
 * Binds the activity_special_exercises layout: a RelativeLayout root and seven descendant views,
 * each of which must be present. Inflation and binding follow one path: both inflate overloads
 * produce the root view and hand it to bind. bind looks up the children one at a time in a fixed
 * order and builds the instance only if all of them are found. Otherwise it reports the first
 * absent id through a NullPointerException.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivitySpecialExercisesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUnitContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvUnitList;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitTip;

  private ActivitySpecialExercisesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUnitContainer, @NonNull ImageView ivBack, @NonNull LinearLayout llHead,
      @NonNull RecyclerView rvUnitList, @NonNull ImageView topIv, @NonNull TextView tvUnitName,
      @NonNull TextView tvUnitTip) {
    this.rootView = rootView;
    this.flUnitContainer = flUnitContainer;
    this.ivBack = ivBack;
    this.llHead = llHead;
    this.rvUnitList = rvUnitList;
    this.topIv = topIv;
    this.tvUnitName = tvUnitName;
    this.tvUnitTip = tvUnitTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the RelativeLayout root, which bind needs,
    // rather than parent. parent must be non-null if attachToParent is true, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_special_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialExercisesBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    // Unlike layouts whose root doubles as a field, here the root is not cast up front. Every
    // public field is a descendant found by id, and the root is cast only when the instance is
    // built.
    missingId: {
      id = R.id.fl_unit_container;
      FrameLayout flUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnitContainer == null) {
        // The break leaves id equal to R.id.fl_unit_container, so the report below names that id.
        // The remaining six lookups are not attempted.
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv_unit_list;
      RecyclerView rvUnitList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitList == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_tip;
      TextView tvUnitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTip == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all seven lookups succeed. A wrong root type
      // therefore shows up as a ClassCastException only when every child is present.
      return new ActivitySpecialExercisesBinding((RelativeLayout) rootView, flUnitContainer, ivBack,
          llHead, rvUnitList, topIv, tvUnitName, tvUnitTip);
    }
    // This is reached only through a break, so id is always the first lookup that returned null.
    // That id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
