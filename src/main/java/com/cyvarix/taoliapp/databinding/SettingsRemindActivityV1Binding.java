/*
 * Binds the settings_remind_activity_v1 layout to twelve typed children: two ConstraintLayout
 * Groups, a library SwitchButton, seven TextViews and two plain Views. The inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a tree the caller
 * inflated. bind looks the children up in declaration order, starting with groupInterval and
 * ending with viewLineTime. It calls the private constructor only when all twelve are present, so
 * every public field is non-null. The first missing id ends the binding with an exception that
 * names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.cyvarix.taoliapp.R;

public final class SettingsRemindActivityV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * It is still a child view, so it is found by id like the others.
   */
  @NonNull
  public final Group groupInterval;

  @NonNull
  public final Group groupTime;

  /**
   * Typed as the library's SwitchButton; a view of another class at this id fails the assignment
   * cast in bind.
   */
  @NonNull
  public final SwitchButton sbRemindStudy;

  /**
   * tvConfirm and tvOpenRemind also appear in settings_remind_activity under the same R.id
   * constants. Each binding searches only its own inflated tree, so the two never pick up each
   * other's views.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvOpenRemind;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSetInterval;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final View viewLineInterval;

  @NonNull
  public final View viewLineTime;

  /**
   * Private. bind is the sole caller, once all twelve lookups pass.
   */
  private SettingsRemindActivityV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupInterval, @NonNull Group groupTime, @NonNull SwitchButton sbRemindStudy,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvIntervalTime,
      @NonNull TextView tvOpenRemind, @NonNull TextView tvRemindTime,
      @NonNull TextView tvSetInterval, @NonNull TextView tvSetTime,
      @NonNull View viewLineInterval, @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.groupInterval = groupInterval;
    this.groupTime = groupTime;
    this.sbRemindStudy = sbRemindStudy;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvIntervalTime = tvIntervalTime;
    this.tvOpenRemind = tvOpenRemind;
    this.tvRemindTime = tvRemindTime;
    this.tvSetInterval = tvSetInterval;
    this.tvSetTime = tvSetTime;
    this.viewLineInterval = viewLineInterval;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRemindActivityV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRemindActivityV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for LayoutParams. The optional
    // attach below then adds the root once and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_remind_activity_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static SettingsRemindActivityV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it equal to the id whose view was
    // not found.
    missingId: {
      id = R.id.groupInterval;
      Group groupInterval = ViewBindings.findChildViewById(rootView, id);
      if (groupInterval == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.sbRemindStudy;
      // findChildViewById searches rootView's children, not rootView itself.
      SwitchButton sbRemindStudy = ViewBindings.findChildViewById(rootView, id);
      if (sbRemindStudy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIntervalTime;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvOpenRemind;
      TextView tvOpenRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRemind == null) {
        break missingId;
      }

      id = R.id.tvRemindTime;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tvSetInterval;
      TextView tvSetInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSetInterval == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.viewLineInterval;
      View viewLineInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInterval == null) {
        break missingId;
      }

      id = R.id.viewLineTime;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SettingsRemindActivityV1Binding((ConstraintLayout) rootView, groupInterval,
          groupTime, sbRemindStudy, tvConfirm, tvDesc, tvIntervalTime, tvOpenRemind, tvRemindTime,
          tvSetInterval, tvSetTime, viewLineInterval, viewLineTime);
    }
    // Example: groupInterval is found but groupTime is not. id holds R.id.groupTime at the break,
    // so the message ends with groupTime's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
