/*
 * Turns the clock-in reward layout into typed view references. inflate builds
 * R.layout.clock_in_reward_activity and passes its root to bind, which looks up twenty-two child
 * views by id in a fixed order and hands them, with the root, to the private constructor. Every
 * field is final and set once, so a binding either holds all of its views or is never created,
 * because bind throws as soon as one id is absent. Callers install getRoot and then read the
 * public fields directly.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.cyvarix.taoliapp.R;

public final class ClockInRewardActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBoxes;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView remindSetup;

  @NonNull
  public final ImageView remindSetupArrow;

  @NonNull
  public final RecyclerView rvBox;

  /**
   * ShapeableImageView is a Material ImageView subclass. The layout element with id sivBg must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivBg;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOpenPacket;

  /**
   * Typed as ImageView, so whatever the layout puts under id tvShare must be an ImageView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final TextView tvTodayRewardTitle;

  @NonNull
  public final View viewGrayLine;

  @NonNull
  public final View viewSpace;

  /**
   * WeekCalendarView comes from the kizitonwose calendar library; bind only locates it and
   * configures nothing on it.
   */
  @NonNull
  public final WeekCalendarView weekCalendar;

  /**
   * Private, so instances come only from bind, after every argument has been found as a non-null
   * view under the root.
   */
  private ClockInRewardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoxes, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull ImageView ivRedPacket, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llCoin, @NonNull TextView remindSetup,
      @NonNull ImageView remindSetupArrow, @NonNull RecyclerView rvBox,
      @NonNull ShapeableImageView sivBg, @NonNull TextView tvClockIn, @NonNull TextView tvCoin,
      @NonNull TextView tvContinue, @NonNull TextView tvDays, @NonNull TextView tvDesc,
      @NonNull TextView tvOpenPacket, @NonNull ImageView tvShare,
      @NonNull TextView tvTodayRewardTitle, @NonNull View viewGrayLine, @NonNull View viewSpace,
      @NonNull WeekCalendarView weekCalendar) {
    this.rootView = rootView;
    this.clBoxes = clBoxes;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivRedPacket = ivRedPacket;
    this.llCalendar = llCalendar;
    this.llCoin = llCoin;
    this.remindSetup = remindSetup;
    this.remindSetupArrow = remindSetupArrow;
    this.rvBox = rvBox;
    this.sivBg = sivBg;
    this.tvClockIn = tvClockIn;
    this.tvCoin = tvCoin;
    this.tvContinue = tvContinue;
    this.tvDays = tvDays;
    this.tvDesc = tvDesc;
    this.tvOpenPacket = tvOpenPacket;
    this.tvShare = tvShare;
    this.tvTodayRewardTitle = tvTodayRewardTitle;
    this.viewGrayLine = viewGrayLine;
    this.viewSpace = viewSpace;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root get no parent LayoutParams. The
   * caller must attach the returned root, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ClockInRewardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInRewardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to LayoutInflater as false, so it returns the layout's own
    // root rather than parent. A non-null parent still supplies LayoutParams for the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.clock_in_reward_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding rooted at the layout. Passing attachToParent true with
      // a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInRewardActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives all lookups one shared exit. A break skips the constructor call and
    // falls through to the error code below, with id still holding the id that was not found.
    missingId: {
      id = R.id.clBoxes;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      ConstraintLayout clBoxes = ViewBindings.findChildViewById(rootView, id);
      if (clBoxes == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.remindSetup;
      TextView remindSetup = ViewBindings.findChildViewById(rootView, id);
      if (remindSetup == null) {
        break missingId;
      }

      id = R.id.remindSetupArrow;
      ImageView remindSetupArrow = ViewBindings.findChildViewById(rootView, id);
      if (remindSetupArrow == null) {
        break missingId;
      }

      id = R.id.rvBox;
      RecyclerView rvBox = ViewBindings.findChildViewById(rootView, id);
      if (rvBox == null) {
        break missingId;
      }

      id = R.id.sivBg;
      ShapeableImageView sivBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBg == null) {
        break missingId;
      }

      id = R.id.tvClockIn;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOpenPacket;
      TextView tvOpenPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPacket == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTodayRewardTitle;
      TextView tvTodayRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRewardTitle == null) {
        break missingId;
      }

      id = R.id.viewGrayLine;
      View viewGrayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayLine == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      WeekCalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ClockInRewardActivityBinding((ConstraintLayout) rootView, clBoxes, ivBg, ivClose,
          ivCoin, ivRedPacket, llCalendar, llCoin, remindSetup, remindSetupArrow, rvBox, sivBg,
          tvClockIn, tvCoin, tvContinue, tvDays, tvDesc, tvOpenPacket, tvShare, tvTodayRewardTitle,
          viewGrayLine, viewSpace, weekCalendar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // layout lacks rvBox, the nine lookups before it succeed, the break leaves id equal to
    // R.id.rvBox, and the message ends with a name of the form package:id/rvBox.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
