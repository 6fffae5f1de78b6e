/*
 * Gathers the views of the task calendar screen into one object: a calendar, a toolbar, a month
 * label, a container and four card sub-bindings. Both inflate overloads end in bind, which looks
 * up each required id in a fixed order and wraps the included card views in their own binding
 * classes. bind throws at the first id it cannot find. All fields are final and set once by the
 * private constructor, so callers read the views straight from the fields.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.kizitonwose.calendar.view.CalendarView;
import com.cyvarix.taoliapp.R;

public final class WordbookTaskCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * llDayStatics and llStatics are two separate instances of the same card binding type, one per
   * included card, so they share a type but not their views.
   */
  @NonNull
  public final WordbookStudyStatCardBinding llDayStatics;

  @NonNull
  public final WordbookStudyStatCardBinding llStatics;

  @NonNull
  public final WordbookTaskEntryCardBinding llTaskEntry;

  @NonNull
  public final WordbookTaskProgressCardBinding llTaskProgress;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so the only way to get an instance is through bind; every field it receives has
   * passed a null check there.
   */
  private WordbookTaskCalendarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull MaterialToolbar inTlwlTopToolbar,
      @NonNull LinearLayout llContainer, @NonNull WordbookStudyStatCardBinding llDayStatics,
      @NonNull WordbookStudyStatCardBinding llStatics,
      @NonNull WordbookTaskEntryCardBinding llTaskEntry,
      @NonNull WordbookTaskProgressCardBinding llTaskProgress, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.llContainer = llContainer;
    this.llDayStatics = llDayStatics;
    this.llStatics = llStatics;
    this.llTaskEntry = llTaskEntry;
    this.llTaskProgress = llTaskProgress;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookTaskCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the layout root comes back rather than
   * the parent, while a non-null parent still supplies layout params; the root is then added by
   * hand. attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static WordbookTaskCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wordbook_task_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookTaskCalendarActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a break leaves the labeled block it
    // names the first view that was not found.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_day_statics;
      // Found as a plain View because the card binding's bind takes the included card's root and
      // finds the card's inner views under it; if one of those is absent, that bind throws with
      // the card's own missing id instead.
      View llDayStatics = ViewBindings.findChildViewById(rootView, id);
      if (llDayStatics == null) {
        break missingId;
      }
      WordbookStudyStatCardBinding binding_llDayStatics = WordbookStudyStatCardBinding.bind(llDayStatics);

      id = R.id.ll_statics;
      View llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }
      WordbookStudyStatCardBinding binding_llStatics = WordbookStudyStatCardBinding.bind(llStatics);

      id = R.id.ll_task_entry;
      View llTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEntry == null) {
        break missingId;
      }
      WordbookTaskEntryCardBinding binding_llTaskEntry = WordbookTaskEntryCardBinding.bind(llTaskEntry);

      id = R.id.ll_task_progress;
      View llTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTaskProgress == null) {
        break missingId;
      }
      WordbookTaskProgressCardBinding binding_llTaskProgress = WordbookTaskProgressCardBinding.bind(llTaskProgress);

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new WordbookTaskCalendarActivityBinding((LinearLayout) rootView, calendar,
          inTlwlTopToolbar, llContainer, binding_llDayStatics, binding_llStatics,
          binding_llTaskEntry, binding_llTaskProgress, tvMonth);
    }
    // Example: if the layout lacks tv_month, id is R.id.tv_month here, and getResourceName gives a
    // name of the form package:id/tv_month, so the message reads Missing required view with ID:
    // package:id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
