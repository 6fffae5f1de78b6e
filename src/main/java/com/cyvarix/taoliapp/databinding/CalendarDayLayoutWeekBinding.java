/*
 * Binds the calendar_day_layout_week resource to final fields: a LinearLayout root holding two
 * background views, a day TextView and a further marker view. It looks up the same four ids as
 * CalendarDayLayoutBinding but casts its root to LinearLayout, so neither binding can be used on
 * the other's layout. inflate builds the tree and delegates to bind, which stops at the first
 * missing child.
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

public final class CalendarDayLayoutWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View continuousBg;

  @NonNull
  public final View roundBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewRedHot;

  private CalendarDayLayoutWeekBinding(@NonNull LinearLayout rootView, @NonNull View continuousBg,
      @NonNull View roundBg, @NonNull TextView tvDay, @NonNull View viewRedHot) {
    this.rootView = rootView;
    this.continuousBg = continuousBg;
    this.roundBg = roundBg;
    this.tvDay = tvDay;
    this.viewRedHot = viewRedHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not parent; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_day_layout_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutWeekBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // On any failed lookup the break leaves id set to that lookup, so a missing tv_day yields a
      // message naming tv_day.
      id = R.id.continuous_bg;
      View continuousBg = ViewBindings.findChildViewById(rootView, id);
      if (continuousBg == null) {
        break missingId;
      }

      id = R.id.round_bg;
      View roundBg = ViewBindings.findChildViewById(rootView, id);
      if (roundBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_red_hot;
      View viewRedHot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedHot == null) {
        break missingId;
      }

      // Reached only once all four children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CalendarDayLayoutWeekBinding((LinearLayout) rootView, continuousBg, roundBg, tvDay,
          viewRedHot);
    }
    // id names the first child not found, since later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
