/*
 * Binds the views of the clock_in_activity layout to typed, non-null fields, so callers reach each
 * child without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind looks up every required id beneath the root in a fixed order and wraps the legendLayout
 * view in its own nested binding. It builds the instance only when every lookup succeeds, and
 * otherwise throws with the first id not found. A built instance holds only these references.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.image.SquareImageView;

/**
 * The class is final and all its fields are final, so an instance's references never change after
 * bind. The constructor is private, so bind is the only way to create an instance.
 */
public final class ClockInActivityBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. Its FrameLayout type
   * depends on bind having cast the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ConstraintLayout clBoxes;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SquareImageView ivBg;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. bind finds the legendLayout
   * view and passes it to CalendarDayLegendContainerBinding.bind, so that view's children are
   * reached through this object.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llContinueClock;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ConstraintLayout remindContainer;

  @NonNull
  public final TextView remindDesc;

  @NonNull
  public final TextView remindName;

  @NonNull
  public final ImageView remindToggle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBox;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvChooseMonth;

  @NonNull
  public final TextView tvContinueCountDays;

  @NonNull
  public final TextView tvContinueDays;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogGoClock;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTodayRewardTitle;

  /**
   * This field and viewMask are held as plain View, so the layout may use any view class for these
   * ids.
   */
  @NonNull
  public final View viewGrayLine;

  @NonNull
  public final View viewMask;

  private ClockInActivityBinding(@NonNull FrameLayout rootView, @NonNull CalendarView calendar,
      @NonNull ConstraintLayout clBoxes, @NonNull ConstraintLayout clDialog,
      @NonNull ImageView ivBack, @NonNull SquareImageView ivBg, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivIp, @NonNull ImageView ivRedPacket, @NonNull ImageView ivShare,
      @NonNull ImageView ivTitleBg, @NonNull CalendarDayLegendContainerBinding legendLayout,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llContinueClock,
      @NonNull NestedScrollView nsv, @NonNull ConstraintLayout remindContainer,
      @NonNull TextView remindDesc, @NonNull TextView remindName, @NonNull ImageView remindToggle,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvBox, @NonNull RecyclerView rvTasks,
      @NonNull TextView tvChooseMonth, @NonNull TextView tvContinueCountDays,
      @NonNull TextView tvContinueDays, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogGoClock, @NonNull TextView tvDialogTitle, @NonNull TextView tvRule,
      @NonNull TextView tvTodayRewardTitle, @NonNull View viewGrayLine, @NonNull View viewMask) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.clBoxes = clBoxes;
    this.clDialog = clDialog;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCloseDialog = ivCloseDialog;
    this.ivIp = ivIp;
    this.ivRedPacket = ivRedPacket;
    this.ivShare = ivShare;
    this.ivTitleBg = ivTitleBg;
    this.legendLayout = legendLayout;
    this.llCalendar = llCalendar;
    this.llContinueClock = llContinueClock;
    this.nsv = nsv;
    this.remindContainer = remindContainer;
    this.remindDesc = remindDesc;
    this.remindName = remindName;
    this.remindToggle = remindToggle;
    this.rlTitle = rlTitle;
    this.rvBox = rvBox;
    this.rvTasks = rvTasks;
    this.tvChooseMonth = tvChooseMonth;
    this.tvContinueCountDays = tvContinueCountDays;
    this.tvContinueDays = tvContinueDays;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogGoClock = tvDialogGoClock;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRule = tvRule;
    this.tvTodayRewardTitle = tvTodayRewardTitle;
    this.viewGrayLine = viewGrayLine;
    this.viewMask = viewMask;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not build layout params for the root from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static ClockInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ClockInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent's type
    // while attaching is left to the step below. bind therefore always receives the inflated root,
    // never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.clock_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated elsewhere.
   * rootView itself must be a FrameLayout, or the final cast throws ClassCastException, and that
   * cast is checked only after all lookups pass.
   */
  @NonNull
  public static ClockInActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // failed. Example: with calendar found but clBoxes absent, id equals R.id.clBoxes when control
    // reaches the throw below.
    missingId: {
      id = R.id.calendar;
      // findChildViewById searches the descendants of rootView and returns a generic type.
      // Assigning its result inserts a cast, so a view of the wrong class under this id throws
      // ClassCastException here instead of breaking out.
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.clBoxes;
      ConstraintLayout clBoxes = ViewBindings.findChildViewById(rootView, id);
      if (clBoxes == null) {
        break missingId;
      }

      id = R.id.clDialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SquareImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivIp;
      ImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View because the nested binding, not this class, works with its type
      // and children.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the nested bind throws, that error surfaces
      // before ids later in this list are checked.
      CalendarDayLegendContainerBinding binding_legendLayout = CalendarDayLegendContainerBinding.bind(legendLayout);

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llContinueClock;
      LinearLayout llContinueClock = ViewBindings.findChildViewById(rootView, id);
      if (llContinueClock == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.remindContainer;
      ConstraintLayout remindContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindContainer == null) {
        break missingId;
      }

      id = R.id.remindDesc;
      TextView remindDesc = ViewBindings.findChildViewById(rootView, id);
      if (remindDesc == null) {
        break missingId;
      }

      id = R.id.remindName;
      TextView remindName = ViewBindings.findChildViewById(rootView, id);
      if (remindName == null) {
        break missingId;
      }

      id = R.id.remindToggle;
      ImageView remindToggle = ViewBindings.findChildViewById(rootView, id);
      if (remindToggle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvBox;
      RecyclerView rvBox = ViewBindings.findChildViewById(rootView, id);
      if (rvBox == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tvChooseMonth;
      TextView tvChooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMonth == null) {
        break missingId;
      }

      id = R.id.tvContinueCountDays;
      TextView tvContinueCountDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCountDays == null) {
        break missingId;
      }

      id = R.id.tvContinueDays;
      TextView tvContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogGoClock;
      TextView tvDialogGoClock = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGoClock == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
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

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. binding_legendLayout, not the raw
      // view, goes in the legendLayout slot.
      return new ClockInActivityBinding((FrameLayout) rootView, calendar, clBoxes, clDialog, ivBack,
          ivBg, ivCloseDialog, ivIp, ivRedPacket, ivShare, ivTitleBg, binding_legendLayout,
          llCalendar, llContinueClock, nsv, remindContainer, remindDesc, remindName, remindToggle,
          rlTitle, rvBox, rvTasks, tvChooseMonth, tvContinueCountDays, tvContinueDays, tvDialogDesc,
          tvDialogGoClock, tvDialogTitle, tvRule, tvTodayRewardTitle, viewGrayLine, viewMask);
    }
    // getResourceName gives the full resource name, with package, type and entry, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so code catching that type also sees
    // missing-view errors. The message is the fixed prefix followed by a name ending in, for
    // example, id/clBoxes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
