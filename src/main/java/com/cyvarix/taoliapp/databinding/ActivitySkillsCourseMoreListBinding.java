/*
 * Binds the activity_skills_course_more_list layout, whose root is a LinearLayout, to six typed
 * fields, including a SmartRefreshLayout and the RecyclerView rv_record. inflate parses the layout
 * and hands the root to bind. bind looks up each required view by id in a fixed order and builds
 * the instance only when all are present; otherwise it throws, naming the first missing id.
 * Callers reach the refresh layout and the list through the public fields, and the root through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class ActivitySkillsCourseMoreListBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the FrameLayout roots of the other course screens. The cast in bind
   * enforces this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout llSkillsCourseRecordTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTitle;

  private ActivitySkillsCourseMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivLeft,
      @NonNull FrameLayout llSkillsCourseRecordTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivLeft = ivLeft;
    this.llSkillsCourseRecordTitle = llSkillsCourseRecordTitle;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsCourseMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsCourseMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params, and the root is attached
    // by the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skills_course_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsCourseMoreListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: a layout lacking refreshLayout passes the first three checks, breaks with id equal
    // to R.id.refreshLayout, and the exception message carries that name. rv_record and tv_title
    // are not looked up.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_skills_course_record_title;
      FrameLayout llSkillsCourseRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSkillsCourseRecordTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the other ids here, so the R field is
      // refreshLayout rather than refresh_layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySkillsCourseMoreListBinding((LinearLayout) rootView, flContainer, ivLeft,
          llSkillsCourseRecordTitle, refreshLayout, rvRecord, tvTitle);
    }
    // getResourceName converts the failing int id into its name for the message; it is reached
    // only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
