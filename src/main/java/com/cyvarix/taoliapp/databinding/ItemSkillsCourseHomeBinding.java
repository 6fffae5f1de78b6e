/*
 * Binds the item_skills_course_home layout. Its FrameLayout root holds two LinearLayouts, a
 * RecyclerView, a TextView and three plain View spacers. inflate builds the view tree and hands it
 * to bind, which looks up all seven children by ID in a fixed order and stores them in final
 * fields. If any lookup fails, bind stops there and throws a NullPointerException naming the first
 * missing ID. Callers therefore get either a binding with every reference present or no binding at
 * all.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemSkillsCourseHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRightMore;

  @NonNull
  public final LinearLayout llSkillsCourse;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFootSpace;

  @NonNull
  public final View vMiddleSpace;

  @NonNull
  public final View vTopSpace;

  private ItemSkillsCourseHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRightMore, @NonNull LinearLayout llSkillsCourse,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvTitle, @NonNull View vFootSpace,
      @NonNull View vMiddleSpace, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.llRightMore = llRightMore;
    this.llSkillsCourse = llSkillsCourse;
    this.rvCourse = rvCourse;
    this.tvTitle = tvTitle;
    this.vFootSpace = vFootSpace;
    this.vMiddleSpace = vMiddleSpace;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against. Use
    // the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent is honoured by addView on the next
    // lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_skills_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsCourseHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, in the order below. If both ll_right_more and
      // rv_course were absent, the message would name ll_right_more, because it is checked first.
      id = R.id.ll_right_more;
      LinearLayout llRightMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightMore == null) {
        break missingId;
      }

      id = R.id.ll_skills_course;
      LinearLayout llSkillsCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkillsCourse == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_foot_space;
      // The three spacers are bound as plain View with no cast, so a view of any type carrying
      // these IDs is accepted.
      View vFootSpace = ViewBindings.findChildViewById(rootView, id);
      if (vFootSpace == null) {
        break missingId;
      }

      id = R.id.v_middle_space;
      View vMiddleSpace = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleSpace == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element. A different root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ItemSkillsCourseHomeBinding((FrameLayout) rootView, llRightMore, llSkillsCourse,
          rvCourse, tvTitle, vFootSpace, vMiddleSpace, vTopSpace);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
