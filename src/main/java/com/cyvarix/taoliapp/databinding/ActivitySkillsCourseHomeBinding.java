/*
 * Wraps the views of the activity_skills_course_home layout so callers reach them through typed
 * final fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which finds the six required child views, checks each for null in a fixed order, and only then
 * calls the private constructor. getRoot returns the outer FrameLayout, which a caller can set as
 * content or add to a container.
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

import com.cyvarix.taoliapp.R;

public final class ActivitySkillsCourseHomeBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed view to FrameLayout, so a layout whose
   * root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final FrameLayout llSkillsCourseTitle;

  @NonNull
  public final RecyclerView rvSkillsCourse;

  @NonNull
  public final TextView tvLevel;

  private ActivitySkillsCourseHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentContainer, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llLevel, @NonNull FrameLayout llSkillsCourseTitle,
      @NonNull RecyclerView rvSkillsCourse, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivLeft = ivLeft;
    this.llLevel = llLevel;
    this.llSkillsCourseTitle = llSkillsCourseTitle;
    this.rvSkillsCourse = rvSkillsCourse;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillsCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the view joins it through the explicit addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skills_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsCourseHomeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id names
    // the first missing view. For example, if fl_content_container is found but iv_left is not,
    // the checks stop at iv_left, and ll_level and the views after it are never searched.
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_skills_course_title;
      FrameLayout llSkillsCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSkillsCourseTitle == null) {
        break missingId;
      }

      id = R.id.rv_skills_course;
      RecyclerView rvSkillsCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvSkillsCourse == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ActivitySkillsCourseHomeBinding((FrameLayout) rootView, flContentContainer, ivLeft,
          llLevel, llSkillsCourseTitle, rvSkillsCourse, tvLevel);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
