/*
 * Gives typed access to the eight child views of the fragment_week_homework layout, whose top view
 * is a RelativeLayout. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child by ID in field order and either builds the binding with all eight or throws,
 * naming the first ID it could not find. The private constructor stores the results once in final
 * fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentWeekHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout flUnitContainer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvUnitList;

  @NonNull
  public final AppCompatImageView topIv;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitTip;

  /**
   * Reached only from bind, after every lookup has returned a view, so no field is ever null.
   */
  private FragmentWeekHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv,
      @NonNull FrameLayout flUnitContainer, @NonNull LinearLayout llHead,
      @NonNull RecyclerView rvUnitList, @NonNull AppCompatImageView topIv,
      @NonNull TextView tvUnitName, @NonNull TextView tvUnitTip) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.flUnitContainer = flUnitContainer;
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
  public static FragmentWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is added to parent afterward only if asked; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_week_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The resource IDs use underscores, unlike the camelCase fields they fill, for example
      // back_fl for backFl.
      id = R.id.back_fl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fl_unit_container;
      FrameLayout flUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnitContainer == null) {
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
      AppCompatImageView topIv = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException here if bind was given a top view that is not a RelativeLayout.
      return new FragmentWeekHomeworkBinding((RelativeLayout) rootView, backFl, backIv,
          flUnitContainer, llHead, rvUnitList, topIv, tvUnitName, tvUnitTip);
    }
    // Example: in a layout lacking rv_unit_list, the block is left with id equal to
    // R.id.rv_unit_list, so the message ends in id/rv_unit_list; the lookups for top_iv,
    // tv_unit_name and tv_unit_tip never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
