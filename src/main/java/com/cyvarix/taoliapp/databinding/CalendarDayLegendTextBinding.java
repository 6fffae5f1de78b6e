/*
 * Wraps the calendar_day_legend_text layout, whose root is itself a single TextView. The binding
 * exposes that one view twice, through getRoot and as legendText1, and inflate feeds the newly
 * created view to bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class CalendarDayLegendTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView legendText1;

  private CalendarDayLegendTextBinding(@NonNull TextView rootView, @NonNull TextView legendText1) {
    this.rootView = rootView;
    this.legendText1 = legendText1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself, not parent, reaches bind; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_legend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendTextBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView when a null slips past the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // legendText1 is the very same object as the root, so text set through either field changes
    // one view.
    TextView legendText1 = (TextView) rootView;

    // A root that is not a TextView throws ClassCastException at these casts.
    return new CalendarDayLegendTextBinding((TextView) rootView, legendText1);
  }
}
