/*
 * Holds typed references to the ten required views of the activity_skills_course_learning_details
 * layout, among them a MagicIndicator tab strip and a ViewPager2 pager. Both inflate overloads end
 * in bind, so every instance has passed the same checks: each child view is looked up by id in a
 * fixed order, and the constructor runs only once all ten are non-null. The fields are final and
 * set once, so a binding stays tied to the view tree it was built from, and inflating again yields
 * a new binding with new views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySkillsCourseLearningDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value returned by getRoot. It is typed FrameLayout because
   * bind casts the passed view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final FrameLayout flStateContainer;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivStateBack;

  @NonNull
  public final LinearLayout llStateContainer;

  @NonNull
  public final MagicIndicator tabCourse;

  @NonNull
  public final TextView tvDetailsPersonNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSkillsCourse;

  private ActivitySkillsCourseLearningDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentContainer, @NonNull FrameLayout flStateContainer,
      @NonNull ImageView ivHeadPic, @NonNull ImageView ivLeft, @NonNull ImageView ivStateBack,
      @NonNull LinearLayout llStateContainer, @NonNull MagicIndicator tabCourse,
      @NonNull TextView tvDetailsPersonNum, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpSkillsCourse) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.flStateContainer = flStateContainer;
    this.ivHeadPic = ivHeadPic;
    this.ivLeft = ivLeft;
    this.ivStateBack = ivStateBack;
    this.llStateContainer = llStateContainer;
    this.tabCourse = tabCourse;
    this.tvDetailsPersonNum = tvDetailsPersonNum;
    this.tvTitle = tvTitle;
    this.vpSkillsCourse = vpSkillsCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsCourseLearningDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached, and bind
    // still performs all ten checks.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsCourseLearningDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, the view is
    // added afterwards by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_skills_course_learning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsCourseLearningDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Ten lookups run in the order of the fields, and id is updated before each, so on a break it
    // holds the failing id. If tab_course is absent, for instance, the six views before it are
    // found, id is R.id.tab_course at the break, and tv_details_person_num, tv_title and
    // vp_skills_course are never searched.
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_state_container;
      FrameLayout flStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStateContainer == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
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

      id = R.id.ll_state_container;
      LinearLayout llStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStateContainer == null) {
        break missingId;
      }

      id = R.id.tab_course;
      // The variable's declared type fixes the generic return of findChildViewById. A view with
      // this id but of another class therefore fails with a ClassCastException at this assignment
      // rather than yielding null.
      MagicIndicator tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      id = R.id.tv_details_person_num;
      TextView tvDetailsPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_skills_course;
      ViewPager2 vpSkillsCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpSkillsCourse == null) {
        break missingId;
      }

      return new ActivitySkillsCourseLearningDetailsBinding((FrameLayout) rootView,
          flContentContainer, flStateContainer, ivHeadPic, ivLeft, ivStateBack, llStateContainer,
          tabCourse, tvDetailsPersonNum, tvTitle, vpSkillsCourse);
    }
    // Only a break reaches this point. The int id is turned into its resource name so the message
    // identifies which layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
