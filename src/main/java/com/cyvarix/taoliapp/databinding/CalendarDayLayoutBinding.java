/*
 * Binds the calendar_day_layout resource to final fields: a FrameLayout root with two background
 * views, a day TextView and one more marker view. inflate creates the view tree and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind checks the four
 * children in a fixed order and throws on the first one absent, naming its resource.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View continuousBg;

  @NonNull
  public final View roundBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewRedHot;

  private CalendarDayLayoutBinding(@NonNull FrameLayout rootView, @NonNull View continuousBg,
      @NonNull View roundBg, @NonNull TextView tvDay, @NonNull View viewRedHot) {
    this.rootView = rootView;
    this.continuousBg = continuousBg;
    this.roundBg = roundBg;
    this.tvDay = tvDay;
    this.viewRedHot = viewRedHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts;
    // attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // Each break leaves id on the failing lookup; if round_bg is absent, id is R.id.round_bg
      // when control reaches the exception.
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new CalendarDayLayoutBinding((FrameLayout) rootView, continuousBg, roundBg, tvDay,
          viewRedHot);
    }
    // Runs only after a break, turning the numeric id of the first missing child into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
