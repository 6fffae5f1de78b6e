/*
 * Holds direct references to the card, two text views and the marker view of one calendar-day
 * item, so callers avoid repeated ID lookups. Both inflate overloads end in bind. bind either
 * returns a fully populated instance or throws, naming the first missing ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemWrongQuestionCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView llDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View vDrop;

  private ItemWrongQuestionCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView llDay, @NonNull TextView tvDay, @NonNull TextView tvWeek,
      @NonNull View vDrop) {
    this.rootView = rootView;
    this.llDay = llDay;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.vDrop = vDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item itself rather than the parent. The parent
    // still supplies layout parameters, and the view is added by hand below when requested.
    View root = inflater.inflate(R.layout.item_wrong_question_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Checks run in order, so with both ll_day and tv_week
    // absent, ll_day is reported.
    missingId: {
      id = R.id.ll_day;
      CardView llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_drop;
      View vDrop = ViewBindings.findChildViewById(rootView, id);
      if (vDrop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, because
      // bind never checks its type.
      return new ItemWrongQuestionCalendarBinding((LinearLayout) rootView, llDay, tvDay, tvWeek,
          vDrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
