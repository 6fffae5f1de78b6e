/*
 * Holds typed references to the footer layout of the oral unit list: a LinearLayout root and one
 * TextView child, oralVipDate. Both inflate methods load the layout and pass its root to bind.
 * bind can also be called on a view inflated elsewhere; it resolves the child and returns an
 * immutable holder, or throws if the child is absent.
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

public final class CourseOralUnitListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oralVipDate;

  private CourseOralUnitListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oralVipDate) {
    this.rootView = rootView;
    this.oralVipDate = oralVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the inflater build layout params from
    // parent without adding the view; the add happens below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.course_oral_unit_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.oralVipDate;
      TextView oralVipDate = ViewBindings.findChildViewById(rootView, id);
      if (oralVipDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, because the lookup above only
      // searches children; any other root type throws ClassCastException here.
      return new CourseOralUnitListFooterBinding((LinearLayout) rootView, oralVipDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
