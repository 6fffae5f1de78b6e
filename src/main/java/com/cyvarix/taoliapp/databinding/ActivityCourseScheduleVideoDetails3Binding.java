/*
 * Binds the activity_course_schedule_video_details3 layout to eighteen typed view fields, and the
 * layout's root must be a FrameLayout. Callers either use an inflate overload, which builds the
 * hierarchy and hands its root to bind, or call bind on a view already inflated from this layout.
 * bind looks up every required child in a fixed order and stops at the first one it cannot find,
 * so an instance exists only when all of its fields are non-null. Every field is final and is set
 * once in the private constructor, so the object holds no other state.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView;
import com.cyvarix.taoliapp.fx.widget.scroll.NoScrollNestedScrollView;

public final class ActivityCourseScheduleVideoDetails3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot; every public field
   * below is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final RecyclerView courseFileRv;

  @NonNull
  public final AppCompatTextView courseFileTv;

  /**
   * Typed as the app's IxrotorPlayerView, so if bind finds a view of another class under this id,
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final IxrotorPlayerView featPlayerIdVideoContainer;

  @NonNull
  public final FrameLayout flStateContainer;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivStateBack;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llFootView;

  @NonNull
  public final LinearLayout llNotSubscribePlus;

  @NonNull
  public final LinearLayout llStateContainer;

  @NonNull
  public final LinearLayout llVideoEmpty;

  /**
   * Declared as the app's NoScrollNestedScrollView rather than a framework scroll view, so callers
   * can use its own methods without casting.
   */
  @NonNull
  public final NoScrollNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCourseVideo;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores references without checks
   * because bind has already proven each one non-null.
   */
  private ActivityCourseScheduleVideoDetails3Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubscribe, @NonNull RecyclerView courseFileRv,
      @NonNull AppCompatTextView courseFileTv, @NonNull IxrotorPlayerView featPlayerIdVideoContainer,
      @NonNull FrameLayout flStateContainer, @NonNull FrameLayout flTitleBar,
      @NonNull ImageView ivLeft, @NonNull ImageView ivStateBack,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llFootView,
      @NonNull LinearLayout llNotSubscribePlus, @NonNull LinearLayout llStateContainer,
      @NonNull LinearLayout llVideoEmpty, @NonNull NoScrollNestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCourseVideo, @NonNull TextView tvFreeTrial, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.courseFileRv = courseFileRv;
    this.courseFileTv = courseFileTv;
    this.featPlayerIdVideoContainer = featPlayerIdVideoContainer;
    this.flStateContainer = flStateContainer;
    this.flTitleBar = flTitleBar;
    this.ivLeft = ivLeft;
    this.ivStateBack = ivStateBack;
    this.llContentContainer = llContentContainer;
    this.llFootView = llFootView;
    this.llNotSubscribePlus = llNotSubscribePlus;
    this.llStateContainer = llStateContainer;
    this.llVideoEmpty = llVideoEmpty;
    this.nestedScrollView = nestedScrollView;
    this.rvCourseVideo = rvCourseVideo;
    this.tvFreeTrial = tvFreeTrial;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout root that the caller places on screen, for example with
   * setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityCourseScheduleVideoDetails3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseScheduleVideoDetails3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and returning the parent; parent
    // only supplies layout params here, and the explicit addView below does the attaching, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_course_schedule_video_details3, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order the fields are declared; if every view but tv_time is present,
   * the checks pass through tv_free_trial, id is left at R.id.tv_time when the block exits, and
   * the exception names that id.
   */
  @NonNull
  public static ActivityCourseScheduleVideoDetails3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.courseFileRv;
      RecyclerView courseFileRv = ViewBindings.findChildViewById(rootView, id);
      if (courseFileRv == null) {
        break missingId;
      }

      id = R.id.courseFileTv;
      AppCompatTextView courseFileTv = ViewBindings.findChildViewById(rootView, id);
      if (courseFileTv == null) {
        break missingId;
      }

      id = R.id.feat_player_id_video_container;
      IxrotorPlayerView featPlayerIdVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featPlayerIdVideoContainer == null) {
        break missingId;
      }

      id = R.id.fl_state_container;
      FrameLayout flStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStateContainer == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_state_back;
      ImageView ivStateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBack == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_foot_view;
      LinearLayout llFootView = ViewBindings.findChildViewById(rootView, id);
      if (llFootView == null) {
        break missingId;
      }

      id = R.id.ll_not_subscribe_plus;
      LinearLayout llNotSubscribePlus = ViewBindings.findChildViewById(rootView, id);
      if (llNotSubscribePlus == null) {
        break missingId;
      }

      id = R.id.ll_state_container;
      LinearLayout llStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStateContainer == null) {
        break missingId;
      }

      id = R.id.ll_video_empty;
      LinearLayout llVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEmpty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NoScrollNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_course_video;
      RecyclerView rvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the passed root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityCourseScheduleVideoDetails3Binding((FrameLayout) rootView, btnSubscribe,
          courseFileRv, courseFileTv, featPlayerIdVideoContainer, flStateContainer, flTitleBar,
          ivLeft, ivStateBack, llContentContainer, llFootView, llNotSubscribePlus, llStateContainer,
          llVideoEmpty, nestedScrollView, rvCourseVideo, tvFreeTrial, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
