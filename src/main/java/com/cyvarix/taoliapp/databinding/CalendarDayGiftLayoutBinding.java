/*
 * Binds the views of the calendar_day_gift_layout resource to final fields: a FrameLayout root
 * holding a day label, two background views, a gift image, a today dot and a finish icon. Callers
 * either call inflate, which creates the tree and hands its root to bind, or pass a root inflated
 * elsewhere straight to bind. bind looks up each required child in a fixed order and stops at the
 * first one absent, so a binding object is returned only when all six children were found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CalendarDayGiftLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View continuousBackground;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final View singleBackground;

  @NonNull
  public final View todayDot;

  @NonNull
  public final AppCompatImageView todayFinishIv;

  private CalendarDayGiftLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarDayText, @NonNull View continuousBackground,
      @NonNull ImageView ivGift, @NonNull View singleBackground, @NonNull View todayDot,
      @NonNull AppCompatImageView todayFinishIv) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.continuousBackground = continuousBackground;
    this.ivGift = ivGift;
    this.singleBackground = singleBackground;
    this.todayDot = todayDot;
    this.todayFinishIv = todayFinishIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent,
    // which bind needs to cast; parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.calendar_day_gift_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // A break leaves id on the lookup that failed; for example, a missing ivGift breaks with id
      // equal to R.id.ivGift, and that name ends up in the exception message.
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.continuousBackground;
      View continuousBackground = ViewBindings.findChildViewById(rootView, id);
      if (continuousBackground == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.singleBackground;
      View singleBackground = ViewBindings.findChildViewById(rootView, id);
      if (singleBackground == null) {
        break missingId;
      }

      id = R.id.todayDot;
      View todayDot = ViewBindings.findChildViewById(rootView, id);
      if (todayDot == null) {
        break missingId;
      }

      id = R.id.todayFinishIv;
      AppCompatImageView todayFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (todayFinishIv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new CalendarDayGiftLayoutBinding((FrameLayout) rootView, calendarDayText,
          continuousBackground, ivGift, singleBackground, todayDot, todayFinishIv);
    }
    // Reached only through a break, with id still holding the failed lookup, so the resource name
    // identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
