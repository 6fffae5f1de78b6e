/*
 * Binds the user_modify_birthday_dialog layout. It exposes a close ImageButton, a confirm
 * TextView, a title, six WheelViews named year, month, day, hour, min and second, caption
 * TextViews yearTitle, monthTitle and dayTitle, a divider and the timepicker LinearLayout. bind
 * finds all fourteen views once and stores them in final fields, so any code that reads or fills
 * the wheels works through these references after inflate or bind returns.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.cyvarix.taoliapp.R;

public final class UserModifyBirthdayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView confirm;

  /**
   * WheelView comes from the com.contrarywind library rather than the platform, so bind fails with
   * ClassCastException if the layout uses a different class under this id.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView dayTitle;

  /**
   * Typed as plain View, so any view class with this id passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final WheelView second;

  /**
   * The binding does not record which wheels sit inside this LinearLayout, only that each id
   * exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView year;

  /**
   * Only year, month and day have caption fields; hour, min and second have no title view in this
   * binding.
   */
  @NonNull
  public final TextView yearTitle;

  private UserModifyBirthdayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull TextView confirm, @NonNull WheelView day,
      @NonNull TextView dayTitle, @NonNull View divider, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull TextView monthTitle,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView title,
      @NonNull WheelView year, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.day = day;
    this.dayTitle = dayTitle;
    this.divider = divider;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.monthTitle = monthTitle;
    this.second = second;
    this.timepicker = timepicker;
    this.title = title;
    this.year = year;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifyBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, since attachToRoot is false; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_modify_birthday_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModifyBirthdayDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The fourteen lookups run in field order, so the earliest missing id is reported. For
    // example, if the layout lacks both hour and year, hour is checked first, so id is R.id.hour
    // at the break and the message names it.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new UserModifyBirthdayDialogBinding((ConstraintLayout) rootView, close, confirm, day,
          dayTitle, divider, hour, min, month, monthTitle, second, timepicker, title, year,
          yearTitle);
    }
    // Converts the failing int id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
