/*
 * Binds the activity_unit_course_list layout, a FrameLayout root whose required views include an
 * app bar layout, a collapsing toolbar layout, course progress views, a course list and two nested
 * layouts. inflate builds the view tree and calls bind, which looks up every required view by id
 * in a fixed order. For the two nested layouts, bind finds each one's root view and wraps it with
 * that layout's own binding class. The result holds everything in final public fields that callers
 * use directly. If any lookup fails, bind throws rather than returning a partial binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class ActivityUnitCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIv;

  /**
   * This field is typed as a plain View, so bind accepts a view of any class with the bottom_view
   * id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Unlike in the unit course detail binding, contentFl is found by id under the root and is not
   * the root itself.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout courseGiftFl;

  @NonNull
  public final ImageView courseGiftIv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final LinearProgressIndicator courseProgress;

  @NonNull
  public final TextView courseProgressTv;

  @NonNull
  public final RecyclerView courseRecyclerview;

  @NonNull
  public final TextView couseNumberTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView headerUnlockTimeTv;

  /**
   * This holds a nested binding built from the included layout's root, not a View; that layout's
   * child views are reached through it.
   */
  @NonNull
  public final ViewUnitCourseListStateBinding includeCourseListState;

  /**
   * Works the same way as includeCourseListState, but for the include_levitation_live layout.
   */
  @NonNull
  public final LayoutLevitationLiveAreaBinding includeLevitationLive;

  @NonNull
  public final FrameLayout layoutBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FrameLayout llErrorQuestion;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toStudyTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitNumberTv;

  @NonNull
  public final ImageView unitTopBg;

  @NonNull
  public final RoundFrameLayout vRedDot;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * passed here is null.
   */
  private ActivityUnitCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIv, @NonNull View bottomView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout contentFl,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout courseGiftFl,
      @NonNull ImageView courseGiftIv, @NonNull TextView courseNameTv,
      @NonNull LinearProgressIndicator courseProgress, @NonNull TextView courseProgressTv,
      @NonNull RecyclerView courseRecyclerview, @NonNull TextView couseNumberTv,
      @NonNull FrameLayout fl, @NonNull TextView headerUnlockTimeTv,
      @NonNull ViewUnitCourseListStateBinding includeCourseListState,
      @NonNull LayoutLevitationLiveAreaBinding includeLevitationLive,
      @NonNull FrameLayout layoutBack, @NonNull LinearLayout ll,
      @NonNull FrameLayout llErrorQuestion, @NonNull TextView titleTv,
      @NonNull TextView toStudyTv, @NonNull TextView tvTitle, @NonNull TextView unitNumberTv,
      @NonNull ImageView unitTopBg, @NonNull RoundFrameLayout vRedDot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backIv = backIv;
    this.bottomView = bottomView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout = constraintLayout;
    this.contentFl = contentFl;
    this.coordinatorLayout = coordinatorLayout;
    this.courseGiftFl = courseGiftFl;
    this.courseGiftIv = courseGiftIv;
    this.courseNameTv = courseNameTv;
    this.courseProgress = courseProgress;
    this.courseProgressTv = courseProgressTv;
    this.courseRecyclerview = courseRecyclerview;
    this.couseNumberTv = couseNumberTv;
    this.fl = fl;
    this.headerUnlockTimeTv = headerUnlockTimeTv;
    this.includeCourseListState = includeCourseListState;
    this.includeLevitationLive = includeLevitationLive;
    this.layoutBack = layoutBack;
    this.ll = ll;
    this.llErrorQuestion = llErrorQuestion;
    this.titleTv = titleTv;
    this.toStudyTv = toStudyTv;
    this.tvTitle = tvTitle;
    this.unitNumberTv = unitNumberTv;
    this.unitTopBg = unitTopBg;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent, if given, only supplies layout parameters. The
    // addView below attaches the view when attachToParent is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_unit_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen inside bind, so inflate throws the same missing-view exception as bind
    // when the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityUnitCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The label lets any failed lookup jump straight to the error path after the block, skipping
    // the return. id is written before each lookup, so it names the view being sought at every
    // break.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById casts its result to the declared type. A view with this id but a
      // different class therefore throws ClassCastException instead of reaching the missing-view
      // path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.courseGiftFl;
      FrameLayout courseGiftFl = ViewBindings.findChildViewById(rootView, id);
      if (courseGiftFl == null) {
        break missingId;
      }

      id = R.id.courseGiftIv;
      ImageView courseGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (courseGiftIv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_progress;
      LinearProgressIndicator courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.course_progress_tv;
      TextView courseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTv == null) {
        break missingId;
      }

      id = R.id.course_recyclerview;
      RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerview == null) {
        break missingId;
      }

      id = R.id.couse_number_tv;
      TextView couseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couseNumberTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.header_unlock_time_tv;
      TextView headerUnlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerUnlockTimeTv == null) {
        break missingId;
      }

      id = R.id.include_course_list_state;
      // The view is first found as a plain View, then handed to the nested binding's bind, which
      // resolves that layout's own children.
      View includeCourseListState = ViewBindings.findChildViewById(rootView, id);
      if (includeCourseListState == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids are checked. Any exception from it leaves
      // this method at once, so a later missing view would go unreported.
      ViewUnitCourseListStateBinding binding_includeCourseListState = ViewUnitCourseListStateBinding.bind(includeCourseListState);

      id = R.id.include_levitation_live;
      View includeLevitationLive = ViewBindings.findChildViewById(rootView, id);
      if (includeLevitationLive == null) {
        break missingId;
      }
      // Uses the same find-then-wrap steps as include_course_list_state, here for the levitation
      // live area.
      LayoutLevitationLiveAreaBinding binding_includeLevitationLive = LayoutLevitationLiveAreaBinding.bind(includeLevitationLive);

      id = R.id.layout_back;
      FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_error_question;
      FrameLayout llErrorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llErrorQuestion == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_study_tv;
      TextView toStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (toStudyTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unit_number_tv;
      TextView unitNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTv == null) {
        break missingId;
      }

      id = R.id.unit_top_bg;
      ImageView unitTopBg = ViewBindings.findChildViewById(rootView, id);
      if (unitTopBg == null) {
        break missingId;
      }

      // This is the last lookup; the order of checks matters only for which id the error names
      // when several views are absent.
      id = R.id.v_red_dot;
      RoundFrameLayout vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails only
      // here, after every child lookup has passed.
      return new ActivityUnitCourseListBinding((FrameLayout) rootView, appBarLayout, backIv,
          bottomView, collapsingToolbarLayout, constraintLayout, contentFl, coordinatorLayout,
          courseGiftFl, courseGiftIv, courseNameTv, courseProgress, courseProgressTv,
          courseRecyclerview, couseNumberTv, fl, headerUnlockTimeTv, binding_includeCourseListState,
          binding_includeLevitationLive, layoutBack, ll, llErrorQuestion, titleTv, toStudyTv,
          tvTitle, unitNumberTv, unitTopBg, vRedDot);
    }
    // This line is reached only through break, with id still holding the failing lookup. For
    // example, if both course_recyclerview and v_red_dot are absent, the block exits at
    // course_recyclerview, and getResourceName yields its package:id/course_recyclerview name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, so the message, not the
    // exception type, tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
