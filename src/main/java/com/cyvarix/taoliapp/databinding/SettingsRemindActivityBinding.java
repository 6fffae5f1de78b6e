/*
 * Binds the settings_remind_activity layout to eight typed children: two WheelView pickers, a
 * RecyclerView, three TextViews and two plain Views. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each id in declaration order and builds the instance only
 * if every child exists, so all public fields are non-null after construction. The ids in this
 * layout are camelCase, so lookups use names like R.id.hourWheel rather than underscored ones.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.cyvarix.taoliapp.R;

public final class SettingsRemindActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysCombine;

  /**
   * Typed as the library's WheelView. Assigning the lookup result in bind throws
   * ClassCastException if the hourWheel id belongs to a view of another class.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minWheel;

  /**
   * Plain View, so only the id's presence is checked and any view class satisfies it.
   */
  @NonNull
  public final View pickerInd;

  @NonNull
  public final View pickerMask;

  @NonNull
  public final RecyclerView remindDays;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOpenRemind;

  /**
   * Private. bind is the only caller, after all eight lookups succeed.
   */
  private SettingsRemindActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView daysCombine, @NonNull WheelView hourWheel, @NonNull WheelView minWheel,
      @NonNull View pickerInd, @NonNull View pickerMask, @NonNull RecyclerView remindDays,
      @NonNull TextView tvConfirm, @NonNull TextView tvOpenRemind) {
    this.rootView = rootView;
    this.daysCombine = daysCombine;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
    this.pickerInd = pickerInd;
    this.pickerMask = pickerMask;
    this.remindDays = remindDays;
    this.tvConfirm = tvConfirm;
    this.tvOpenRemind = tvOpenRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRemindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. When attachToParent is true, the root is added by
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_remind_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRemindActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id left at
    // the failing id.
    missingId: {
      id = R.id.daysCombine;
      TextView daysCombine = ViewBindings.findChildViewById(rootView, id);
      if (daysCombine == null) {
        break missingId;
      }

      id = R.id.hourWheel;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minWheel;
      WheelView minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.pickerInd;
      View pickerInd = ViewBindings.findChildViewById(rootView, id);
      if (pickerInd == null) {
        break missingId;
      }

      id = R.id.pickerMask;
      View pickerMask = ViewBindings.findChildViewById(rootView, id);
      if (pickerMask == null) {
        break missingId;
      }

      id = R.id.remindDays;
      // Checks only that the RecyclerView is present and of the right type. Any adapter or layout
      // manager is left for the caller to set.
      RecyclerView remindDays = ViewBindings.findChildViewById(rootView, id);
      if (remindDays == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOpenRemind;
      TextView tvOpenRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRemind == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new SettingsRemindActivityBinding((ConstraintLayout) rootView, daysCombine, hourWheel,
          minWheel, pickerInd, pickerMask, remindDays, tvConfirm, tvOpenRemind);
    }
    // Example: if pickerMask is missing, the four earlier lookups succeeded, id was set to
    // R.id.pickerMask, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
