/*
 * Binds the views of the course_region_unit_list_fragment layout, which has a ConstraintLayout
 * root, to typed final fields so callers do not have to look them up again. An instance comes from
 * either inflate overload, which inflates the layout and hands the root to bind, or from bind
 * called on a root that is already inflated. bind resolves all thirteen child views in a fixed
 * order and throws on the first one it cannot find. Because the constructor is private and only
 * bind calls it, a binding exists only when every view was found, so each field is non-null for
 * the binding's whole life.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class CourseRegionUnitListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View combineMask;

  @NonNull
  public final View combineShadow;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View indMask;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group indMenuGroup;

  @NonNull
  public final View indName;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final View rankRedDot;

  @NonNull
  public final StatefulView stateful;

  @NonNull
  public final RollingTextView tvHotDays;

  @NonNull
  public final View unitTopAnchor;

  @NonNull
  public final RecyclerView units;

  private CourseRegionUnitListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View combineMask, @NonNull View combineShadow, @NonNull ImageView cover,
      @NonNull View indMask, @NonNull Group indMenuGroup, @NonNull View indName,
      @NonNull ImageView ivHot, @NonNull ImageView rankIcon, @NonNull View rankRedDot,
      @NonNull StatefulView stateful, @NonNull RollingTextView tvHotDays,
      @NonNull View unitTopAnchor, @NonNull RecyclerView units) {
    this.rootView = rootView;
    this.combineMask = combineMask;
    this.combineShadow = combineShadow;
    this.cover = cover;
    this.indMask = indMask;
    this.indMenuGroup = indMenuGroup;
    this.indName = indName;
    this.ivHot = ivHot;
    this.rankIcon = rankIcon;
    this.rankRedDot = rankRedDot;
    this.stateful = stateful;
    this.tvHotDays = tvHotDays;
    this.unitTopAnchor = unitTopAnchor;
    this.units = units;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CourseRegionUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the parent still supplies layout
    // params and bind gets the layout root instead of the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.course_region_unit_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionUnitListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.combineMask;
      // The order of these lookups decides which id is reported: if combineMask is found but
      // combineShadow is not, id stays R.id.combineShadow and no later view is searched for.
      View combineMask = ViewBindings.findChildViewById(rootView, id);
      if (combineMask == null) {
        break missingId;
      }

      id = R.id.combineShadow;
      View combineShadow = ViewBindings.findChildViewById(rootView, id);
      if (combineShadow == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.indMask;
      View indMask = ViewBindings.findChildViewById(rootView, id);
      if (indMask == null) {
        break missingId;
      }

      id = R.id.indMenuGroup;
      Group indMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (indMenuGroup == null) {
        break missingId;
      }

      id = R.id.indName;
      View indName = ViewBindings.findChildViewById(rootView, id);
      if (indName == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankRedDot;
      View rankRedDot = ViewBindings.findChildViewById(rootView, id);
      if (rankRedDot == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulView stateful = ViewBindings.findChildViewById(rootView, id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.tvHotDays;
      RollingTextView tvHotDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDays == null) {
        break missingId;
      }

      id = R.id.unitTopAnchor;
      View unitTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (unitTopAnchor == null) {
        break missingId;
      }

      id = R.id.units;
      RecyclerView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root of the view passed in is not a
      // ConstraintLayout.
      return new CourseRegionUnitListFragmentBinding((ConstraintLayout) rootView, combineMask,
          combineShadow, cover, indMask, indMenuGroup, indName, ivHot, rankIcon, rankRedDot,
          stateful, tvHotDays, unitTopAnchor, units);
    }
    // Reached only by a break out of the block above; getResourceName turns the numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
