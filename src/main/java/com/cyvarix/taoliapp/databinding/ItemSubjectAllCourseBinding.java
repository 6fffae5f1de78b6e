/*
 * Binds a course-row layout whose root is a FrameLayout, exposing its title, right-hand "more"
 * group, llSsss and a ViewPagerInnerRecyclerView as typed fields. Both inflate overloads end in
 * bind, which looks up every child by id and then either builds the binding or throws. A binding
 * that is returned therefore has all five child references set, and nothing is looked up again
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.rv.ViewPagerInnerRecyclerView;

public final class ItemSubjectAllCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRightMore;

  @NonNull
  public final LinearLayout llSsss;

  @NonNull
  public final ViewPagerInnerRecyclerView rvCourse;

  @NonNull
  public final TextView tvRightMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ItemSubjectAllCourseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRightMore, @NonNull LinearLayout llSsss,
      @NonNull ViewPagerInnerRecyclerView rvCourse, @NonNull TextView tvRightMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRightMore = llRightMore;
    this.llSsss = llSsss;
    this.rvCourse = rvCourse;
    this.tvRightMore = tvRightMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated layout itself is returned rather than the
    // parent. Attaching is done separately below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_subject_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectAllCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first child that is not found breaks out of this block and skips the rest, so the return
    // below runs only when all five are present.
    missingId: {
      id = R.id.ll_right_more;
      LinearLayout llRightMore = ViewBindings.findChildViewById(rootView, id);
      if (llRightMore == null) {
        break missingId;
      }

      id = R.id.ll_ssss;
      LinearLayout llSsss = ViewBindings.findChildViewById(rootView, id);
      if (llSsss == null) {
        break missingId;
      }

      id = R.id.rv_course;
      ViewPagerInnerRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_right_more;
      TextView tvRightMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout.
      return new ItemSubjectAllCourseBinding((FrameLayout) rootView, llRightMore, llSsss, rvCourse,
          tvRightMore, tvTitle);
    }
    // For example, if rv_course is missing, id still holds R.id.rv_course, the last two lookups
    // never run, and the message names rv_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
