/*
 * Wraps the course_region_unit_list_footer layout, whose root is a LinearLayout, and exposes its
 * one required child, regionVipDate, as a typed TextView. inflate builds the tree, adds it to the
 * parent only when asked, and passes it to bind. bind either returns the binding or throws a
 * NullPointerException whose message names the absent ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseRegionUnitListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionVipDate;

  private CourseRegionUnitListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regionVipDate) {
    this.rootView = rootView;
    this.regionVipDate = regionVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionUnitListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionUnitListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_region_unit_list_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionUnitListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.regionVipDate;
      TextView regionVipDate = ViewBindings.findChildViewById(rootView, id);
      if (regionVipDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after regionVipDate is found. A root of another type
      // therefore shows up as a ClassCastException, not as the missing-ID error.
      return new CourseRegionUnitListFooterBinding((LinearLayout) rootView, regionVipDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
