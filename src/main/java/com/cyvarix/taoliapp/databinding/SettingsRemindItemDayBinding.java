/*
 * Binds settings_remind_item_day, a FrameLayout-rooted layout with one required TextView, day.
 * With only one child, bind needs no labelled block. It looks up the day id once and, if the view
 * is absent, throws at once with that id's resource name. Otherwise it casts the root and builds
 * the instance.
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

public final class SettingsRemindItemDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView day;

  private SettingsRemindItemDayBinding(@NonNull FrameLayout rootView, @NonNull TextView day) {
    this.rootView = rootView;
    this.day = day;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRemindItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRemindItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.settings_remind_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRemindItemDayBinding bind(@NonNull View rootView) {
    int id = R.id.day;
    TextView day = ViewBindings.findChildViewById(rootView, id);
    if (day == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new SettingsRemindItemDayBinding((FrameLayout) rootView, day);
  }
}
