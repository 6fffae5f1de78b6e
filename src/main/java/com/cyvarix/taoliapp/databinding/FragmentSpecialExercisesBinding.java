/*
 * Binds a root RelativeLayout and eight child views into final public fields. Either inflate
 * overload inflates the layout resource and hands the root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks each view up by id in a fixed order; at the first one not
 * found it stops and throws with that id's resource name. A returned binding therefore always has
 * every field non-null.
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

public final class FragmentSpecialExercisesBinding implements ViewBinding {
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

  private FragmentSpecialExercisesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentSpecialExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than parent; the
    // root is attached separately below.
    View root = inflater.inflate(R.layout.fragment_special_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialExercisesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure names the first missing view.
    int id;
    // The labeled block lets every failed lookup jump past the return to the single error path,
    // where id still holds the failing lookup's id.
    missingId: {
      id = R.id.back_fl;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and returns null when nothing matches; a match of another class fails the assignment's
      // cast with ClassCastException.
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

      // Lookup order decides which id is reported: if tv_unit_name and tv_unit_tip were both
      // absent, the message would name tv_unit_name.
      id = R.id.tv_unit_tip;
      TextView tvUnitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSpecialExercisesBinding((RelativeLayout) rootView, backFl, backIv,
          flUnitContainer, llHead, rvUnitList, topIv, tvUnitName, tvUnitTip);
    }
    // getResourceName turns the integer id into its full resource name, with package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
