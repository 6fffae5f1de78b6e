/*
 * Binds the course_pager_region_fragment layout and exposes nine children of its ConstraintLayout
 * root. They are two masks and a shadow typed as plain View, a cover image with its description
 * text, a teach image, an anchor view, a StatefulView and the units RecyclerView. The inflate
 * overloads create the tree and call bind, which looks up the nine IDs in field declaration order.
 * bind throws a NullPointerException naming the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

public final class CoursePagerRegionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields such as this one accept any view class at the ID, so bind checks only that
   * they exist, never their type.
   */
  @NonNull
  public final View combineMask;

  @NonNull
  public final View combineShadow;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView coverDesc;

  @NonNull
  public final View indMask;

  @NonNull
  public final StatefulView stateful;

  @NonNull
  public final ImageView teach;

  @NonNull
  public final View unitTopAnchor;

  @NonNull
  public final RecyclerView units;

  /**
   * Private, so callers must go through bind or inflate, and every field is guaranteed non-null by
   * the lookups done there.
   */
  private CoursePagerRegionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View combineMask, @NonNull View combineShadow, @NonNull ImageView cover,
      @NonNull TextView coverDesc, @NonNull View indMask, @NonNull StatefulView stateful,
      @NonNull ImageView teach, @NonNull View unitTopAnchor, @NonNull RecyclerView units) {
    this.rootView = rootView;
    this.combineMask = combineMask;
    this.combineShadow = combineShadow;
    this.cover = cover;
    this.coverDesc = coverDesc;
    this.indMask = indMask;
    this.stateful = stateful;
    this.teach = teach;
    this.unitTopAnchor = unitTopAnchor;
    this.units = units;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePagerRegionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePagerRegionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and the optional addView afterwards does the attaching. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.course_pager_region_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePagerRegionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID. For example, a
    // missing teach skips the remaining two lookups, and the message names R.id.teach.
    missingId: {
      id = R.id.combineMask;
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

      id = R.id.coverDesc;
      TextView coverDesc = ViewBindings.findChildViewById(rootView, id);
      if (coverDesc == null) {
        break missingId;
      }

      id = R.id.indMask;
      View indMask = ViewBindings.findChildViewById(rootView, id);
      if (indMask == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulView stateful = ViewBindings.findChildViewById(rootView, id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.teach;
      ImageView teach = ViewBindings.findChildViewById(rootView, id);
      if (teach == null) {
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

      // The cast to ConstraintLayout is the only type check on the root. A root of another class
      // throws ClassCastException here even after all nine children were found.
      return new CoursePagerRegionFragmentBinding((ConstraintLayout) rootView, combineMask,
          combineShadow, cover, coverDesc, indMask, stateful, teach, unitTopAnchor, units);
    }
    // getResourceName converts the numeric ID left in id into its package:type/name form, so the
    // thrown message identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
