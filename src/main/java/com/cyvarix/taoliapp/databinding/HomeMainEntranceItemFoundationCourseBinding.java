/*
 * Binds one course tile from the home_main_entrance_item_foundation_course layout to typed fields:
 * two ImageViews (background and a second image) and two TextViews (name and description). inflate
 * creates the layout and hands its root to bind. bind checks the four children in a fixed order
 * and constructs the binding only when all of them exist, casting the root to ConstraintLayout.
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

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemFoundationCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fxEntryBg;

  @NonNull
  public final TextView fxEntryDesc;

  @NonNull
  public final TextView fxEntryName;

  @NonNull
  public final ImageView fxEntryText;

  /**
   * Private, so the only instances are those bind creates after every child lookup has returned a
   * non-null view.
   */
  private HomeMainEntranceItemFoundationCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fxEntryBg, @NonNull TextView fxEntryDesc, @NonNull TextView fxEntryName,
      @NonNull ImageView fxEntryText) {
    this.rootView = rootView;
    this.fxEntryBg = fxEntryBg;
    this.fxEntryDesc = fxEntryDesc;
    this.fxEntryName = fxEntryName;
    this.fxEntryText = fxEntryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemFoundationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params generated by that
    // parent while still returning the tile's own root. Attaching, when asked, is done afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_foundation_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemFoundationCourseBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null result breaks out with id still set to
    // that view's id. For example, if the background and description are found but fxEntryName is
    // not, the exception names fxEntryName and fxEntryText is never searched.
    missingId: {
      id = R.id.fxEntryBg;
      ImageView fxEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (fxEntryBg == null) {
        break missingId;
      }

      id = R.id.fxEntryDesc;
      TextView fxEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (fxEntryDesc == null) {
        break missingId;
      }

      id = R.id.fxEntryName;
      TextView fxEntryName = ViewBindings.findChildViewById(rootView, id);
      if (fxEntryName == null) {
        break missingId;
      }

      id = R.id.fxEntryText;
      ImageView fxEntryText = ViewBindings.findChildViewById(rootView, id);
      if (fxEntryText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of any other type fails
      // here with ClassCastException even when all four children were found.
      return new HomeMainEntranceItemFoundationCourseBinding((ConstraintLayout) rootView, fxEntryBg,
          fxEntryDesc, fxEntryName, fxEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
