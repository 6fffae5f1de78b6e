/*
 * Wraps the calendar_month_header layout, whose root LinearLayout is also exposed as legendLayout.
 * Inflation goes through inflate to bind, and bind does no child lookups, so it fails only on a
 * null root or one that is not a LinearLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class CalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendLayout;

  private CalendarMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the header root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // legendLayout and the root refer to one LinearLayout; views added to legendLayout go straight
    // into the root.
    LinearLayout legendLayout = (LinearLayout) rootView;

    return new CalendarMonthHeaderBinding((LinearLayout) rootView, legendLayout);
  }
}
